package app.banner

/** One home top banner; [deepLink] is opened on tap and [button] is its optional headline. */
sealed class HomeBanner {
    abstract val deepLink: String
    abstract val button: HeadlineOption?
}

/** A still image shown for [duration] milliseconds. */
data class ImageBanner(
    val url: String,
    val duration: Long,
    override val deepLink: String,
    override val button: HeadlineOption?,
) : HomeBanner()

/** A Lottie animation loaded from [url]. */
data class LottieBanner(
    val url: String,
    override val deepLink: String,
    override val button: HeadlineOption?,
) : HomeBanner()

/** A before/processing/after sequence; only the original frame is required. */
data class ProcessingBanner(
    val original: String,
    val processing: String?,
    val result: String?,
    override val deepLink: String,
    override val button: HeadlineOption?,
) : HomeBanner()

/** A banner whose content is the page at [url]. */
data class LinkBanner(
    val url: String,
    override val deepLink: String,
    override val button: HeadlineOption?,
) : HomeBanner()
