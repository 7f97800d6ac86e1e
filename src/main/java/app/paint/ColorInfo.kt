package app.paint

/** Compose's Brush (the paint a shape is filled with), under the name some files import. */
typealias ColorInfo = androidx.compose.ui.graphics.Brush
