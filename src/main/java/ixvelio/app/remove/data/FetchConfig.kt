/*
 * Carries fetch timing, request timeout, version thresholds and download limits, most of them
 * nullable so that unset values stay null. The companion holds fallback constants and a ready-made
 * defaultConfig.
 */
package ixvelio.app.remove.data

import P9.b_2

data class FetchConfig(
    @b_2("fetch_interval_in_hour") val fetchIntervalInHours: Long?,
    @b_2("fetch_timeout_in_second") val fetchTimeoutInSeconds: Long?,
    @b_2("jwt_duration_in_min") val jwtDurationInMinutes: Int?,
    @b_2("request_timeout_in_second") val requestTimeoutInSecond: Long?,
    @b_2("enable_watermark") val enableWaterMark: Boolean?,
    @b_2("hide_suggestion_images_after_saved") val hideSuggestionImagesAfterSaved: Int?,
    @b_2("min_force_update_app_version") val minForceUpdateAppVersion: String?,
    @b_2("min_suggested_app_version") val minSuggestedAppVersion: String?,
    @b_2("latest_app_version") val latestAppVersion: String?,
    @b_2("max_free_download_count") val maxFreeDownloadCount: Int?,
    @b_2("task_check_repeat_time") val taskCheckRepeatTime: Int? = null,
    @b_2("task_check_interval_in_second") val taskCheckInterval: Int? = null,
    @b_2("always_pick_new_video") val alwaysPickNewVideo: Boolean? = null,
    /** Milliseconds the layer editor waits before it loads a template's concepts; none by default. */
    @b_2("editor_initial_loading_time") val editorInitialLoadingTime: Int = 0,
) {
    companion object {
        const val DEFAULT_REQUEST_TIMEOUT_IN_SECOND = 15L

        const val DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED = 3

        @JvmField
        val defaultConfig = FetchConfig(
            0,
            0,
            5,
            DEFAULT_REQUEST_TIMEOUT_IN_SECOND,
            false,
            DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED,
            "1.0.0",
            "1.0.0",
            "1.0.0",
            5
        )
    }
}
