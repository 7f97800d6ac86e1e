/*
 * Feed item layout: ratio text, spacing and visible card count, plus the parsed ratio.
 */
package ixvelio.app.remove.data

import P9.b_2

data class HomeFeedItemDisplayConfig(
    @b_2("aspect_ratio") val aspectRatio: String,
    @b_2("spacing") val spacing: Int,
    @b_2("cards_visible") val cardsVisible: Float,
) {
    val aspectRatioFloat: Float
        get() {
            return try {
                // "16:9" yields about 1.78, while text with no colon or with non-numeric parts
                // throws and returns 1.
                val (width, height) = aspectRatio.split(":")
                val w = width.toFloat()
                val h = height.toFloat()
                w / h
            } catch (e: Exception) {
                1f //default is square
            }
        }
}
