package app.passport.ui3

/** Compose's Size (a width and height in pixels), under its obfuscated name. */
typealias g_2 = androidx.compose.ui.geometry.Size
