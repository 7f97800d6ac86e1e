/*
 * Holds required free and premium dimensions plus a nullable video-enable flag.
 */
package ixvelio.app.remove.data

import P9.b_2

data class RestorationConfig(
    @field:b_2("free_dimension") val freeDimension: Int,
    @field:b_2("premium_dimension") val premiumDimension: Int,
    @field:b_2("enable_video") val isVideoEnabled: Boolean?,
)
