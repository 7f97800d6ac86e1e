package app.drawing

/** Compose's DrawScope, under the name some files import. */
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
