package w0

/** Compose's Painter, under its shrunk name. */
typealias b_2 = androidx.compose.ui.graphics.painter.Painter
