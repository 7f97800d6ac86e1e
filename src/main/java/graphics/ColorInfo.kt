package graphics

/** Compose's Brush, under the name the text brush style uses. */
typealias ColorInfo = androidx.compose.ui.graphics.Brush
