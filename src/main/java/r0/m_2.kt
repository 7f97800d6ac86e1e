package r0

/** Compose's ColorFilter, under its shrunk name. */
typealias m_2 = androidx.compose.ui.graphics.ColorFilter
