/*
 * Pairs a required free dimension with a required premium dimension, both integers.
 */
package ixvelio.app.remove.data

import P9.b_2

data class RemoveBgConfig(
    @field:b_2("free_dimension") val freeDimension: Int,
    @field:b_2("premium_dimension") val premiumDimension: Int,
)
