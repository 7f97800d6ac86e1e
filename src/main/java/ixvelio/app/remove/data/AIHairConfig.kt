/*
 * Holds the free and premium dimension values for hair editing.
 */
package ixvelio.app.remove.data

import P9.b_2

data class AIHairConfig(
    @b_2("free_dimension") val freeDimension: Int,
    @b_2("premium_dimension") val premiumDimension: Int
)
