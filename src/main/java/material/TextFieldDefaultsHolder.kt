package material

import androidx.compose.material.TextFieldDefaults

/** Material's (Material 2) TextFieldDefaults, under the name its callers use. */
typealias TextFieldDefaultsHolder = TextFieldDefaults

/** The TextFieldDefaults object itself, under the name compiled callers read it by. */
val TextFieldDefaults.instance: TextFieldDefaults get() = this
