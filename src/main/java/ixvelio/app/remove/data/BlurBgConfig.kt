/*
 * Holds three integer blur background dimensions (free, premium and preview), each under its own
 * key.
 */
package ixvelio.app.remove.data

import P9.b_2

data class BlurBgConfig(
    @field:b_2("free_dimension") val freeDimension: Int,
    @field:b_2("premium_dimension") val premiumDimension: Int,
    @field:b_2("preview_dimension") val previewDimension: Int
)
