package app.passport.ui3

/** Compose's geometry Offset (a position packed into one long), under the name its callers use. */
typealias OffsetValue = androidx.compose.ui.geometry.Offset
