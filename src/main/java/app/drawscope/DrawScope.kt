package app.drawscope

/** Compose's DrawScope, under the name the border draws use. */
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope

/** Compose's Stroke draw style, under the name the border draws use. */
typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke
