package r0

import androidx.compose.ui.graphics.AndroidPath

/** Compose's Android path (AndroidPath), under its obfuscated name. */
typealias h_2 = AndroidPath

/** The platform path behind a Compose path (AndroidPath.internalPath), under the name compiled callers read it by. */
val AndroidPath.a: android.graphics.Path get() = internalPath
