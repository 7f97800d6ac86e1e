package ixvelio.app.remove.data

import P9.b_2

/**
 * Remote config of the profile/ID photo maker: the longest side of exported photos ([dimension];
 * null keeps each ratio's own pixel size) and the photo ratios offered.
 */
data class ProfilePhotoConfig(
    @field:b_2("dimension") val dimension: Int?,
    @field:b_2("ratios") val ratios: List<ProfilePhotoRatio>?,
) {
    /** One photo format: its aspect ratio ([width]:[height]) and its label. */
    data class ProfilePhotoRatio(
        @field:b_2("width") val width: Int,
        @field:b_2("height") val height: Int,
        @field:b_2("text") val text: String,
    )
}
