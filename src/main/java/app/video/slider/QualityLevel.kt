package app.video.slider

/** Output quality of a video enhancement; [value] is what the server's quality field takes. */
enum class QualityLevel(val value: String) {
    QUALITY_FHD("FHD"),
    QUALITY_2K("2K"),
}
