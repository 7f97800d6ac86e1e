/*
 * Describes one home banner: a type string, an optional deep link and headline option, plus image
 * URLs, a duration and a URL.
 */
package ixvelio.app.remove.data

import P9.b_2

data class HomeBannerItemConfig(
    @b_2("type") val type: String,
    @b_2("deeplink") val deepLink: String?,
    @b_2("headline_option") val headlineOptionConfig: HeadlineOptionConfig?,

    @b_2("original_image_url") val originalImageUrl: String?,
    @b_2("processing_image_url") val processingImageUrl: String?,
    @b_2("result_image_url") val resultImageUrl: String?,

    @b_2("image_url") val imageUrl: String?,
    @b_2("duration") val duration: Long?,
    @b_2("url") val url: String?,
)
