package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * Remote settings of the video enhancer: the longest clip (seconds) a free or Pro user may enhance
 * and how many times the trimmer hint is shown. A missing value falls back to the caller's default.
 */
data class VideoEnhancerConfig(
    @SerializedName("free_max_duration") val freeMaxDuration: Int? = null,
    @SerializedName("pro_max_duration") val proMaxDuration: Int? = null,
    @SerializedName("time_show_tooltip") val timeShowTooltip: Int? = null,
    /** Whether videos over Full HD are refused (the quality choice is limited to the video's size). */
    @SerializedName("limit_resolution") val limitResolution: Boolean? = null,
)
