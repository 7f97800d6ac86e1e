/*
 * Pairs required free and premium integer dimensions, with no nullable fields and no defaults.
 */
package ixvelio.app.remove.data

import P9.b_2

data class SelectiveEditConfig(
    @field:b_2("free_dimension") val freeDimension: Int,
    @field:b_2("premium_dimension") val premiumDimension: Int,
)
