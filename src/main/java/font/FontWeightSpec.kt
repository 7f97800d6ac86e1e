package font

import androidx.compose.ui.text.font.FontWeight

/** Compose's FontWeight, under the name its callers use. */
typealias FontWeightSpec = FontWeight

/** FontWeight.Bold, under the name compiled callers read it by. */
val FontWeight.Companion.bold: FontWeight get() = FontWeight.Bold
