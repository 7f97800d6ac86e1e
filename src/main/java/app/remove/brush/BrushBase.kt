package app.remove.brush

import graphics.ColorInfo

/**
 * How text is painted (Compose's text foreground style): a solid [packedColor], or a [shader]
 * brush drawn at [alpha].
 */
interface BrushBase {
    /** The brush, or null for a solid colour. */
    val shader: ColorInfo?

    /** The packed colour value (Compose Color). */
    val packedColor: Long

    val alpha: Float
}
