package ixvelio.app.remove.screen.minebex.bottommenu.layout

import ixvelio.app.remove.R

/**
 * The aspect ratios a collage can take, in the order the layout menu lists them: [width] by
 * [height], with its label and the shape the template previews take.
 */
enum class MineBexRatioItem(val width: Int, val height: Int, val labelRes: Int, val direction: ShapeDirection) {
    ASPECT_RATIO_SQUARE(1, 1, R.string.collage_ratio_1_1, ShapeDirection.SQUARE),
    ASPECT_RATIO_4_5(4, 5, R.string.collage_ratio_4_5, ShapeDirection.PORTRAIT),
    ASPECT_RATIO_9_16(9, 16, R.string.collage_ratio_9_16, ShapeDirection.PORTRAIT),
    ASPECT_RATIO_16_9(16, 9, R.string.collage_ratio_16_9, ShapeDirection.LANDSCAPE),
    ASPECT_RATIO_5_4(5, 4, R.string.collage_ratio_5_4, ShapeDirection.LANDSCAPE),
    ;

    companion object {
        /** Every ratio, in menu order. */
        @JvmField
        val ALL: List<MineBexRatioItem> = entries.toList()
    }
}
