package bannerdata

/** A home banner that plays the video at [url] once, muted, and opens [deepLink] on tap. */
data class VideoBannerData(
    val url: String,
    val deepLink: String,
)
