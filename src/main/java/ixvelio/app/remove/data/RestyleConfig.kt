/*
 * Free and premium dimensions are both nullable, and neither has a default.
 */
package ixvelio.app.remove.data

import P9.b_2

data class RestyleConfig(
    @field:b_2("free_dimension") val freeDimension: Int?,
    @field:b_2("premium_dimension") val premiumDimension: Int?
)
