package app.passport.ui3

/** Compose's DpSize (a width and height in dp), under the name its callers use. */
typealias SizeValue = androidx.compose.ui.unit.DpSize
