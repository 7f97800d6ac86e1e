package ixvelio.app.remove.melvovan.data

import serialization.JsonName

data class MelvoVanEditorConfig(
    @JsonName("outline_cache_interval")
    val outlineCacheInterval: Int? = 5,
    @JsonName("outline_cross_round")
    val outlineCrossRound: Float? = 0.5f,
    @JsonName("initial_loading_time")
    val delayInitialLoadConcept: Int? = 100,
    @JsonName("initial_hide_loading_time")
    val delayInitialHideLoading: Int? = 250,
    @JsonName("rating_interval")
    val ratingInterval: Long? = 864000000L,
    @JsonName("ad_type")
    val saveAdType: String? = null
) {
    /**
     * Interstitial ads are the default: null or "Interstitial" in any case gives true; any other
     * value gives false.
     */
    fun isInterstitialAdsOnSave(): Boolean = saveAdType?.equals("Interstitial", ignoreCase = true) != false

    /**
     * Get formatted cross round threshold (0.4-0.8)
     * @return Float threshold value
     */
    fun getFormattedOutlineCrossRound(): Float {
        val percent = outlineCrossRound ?: 0.5f
        // Missing values fall back to 0.5, then are clamped to 0.4–0.8; for example 0.9 gives 0.8
        // and 0.1 gives 0.4.
        val clamped = minOf(0.8f, maxOf(0.4f, percent))
        return clamped
    }

    /**
     * Get formatted cache interval (5-50)
     * @return Int interval value
     */
    fun getFormattedOutlineCacheInterval(): Int {
        val interval = outlineCacheInterval ?: 5
        // For example 3 becomes 5 and 100 becomes 50.
        val clamped = interval.coerceIn(5, 50)
        return clamped
    }

    /**
     * Get formatted initial delay for loading UI (20-200)
     * @return Long delay value
     */
    fun getEditorInitialLoadingTime(): Long {
        val delay = delayInitialLoadConcept ?: 100
        // For example 10 becomes 20 and 500 becomes 200.
        val clamped = delay.coerceIn(20, 200)
        return clamped.toLong()
    }

    /**
     * Get formatted initial delay for hiding loading UI (100-800)
     * @return Long delay value
     */
    fun getEditorInitialDelayHideLoading(): Long {
        val delay = delayInitialHideLoading ?: 250
        // For example 50 becomes 100 and 1000 becomes 800.
        val clamped = delay.coerceIn(100, 800)
        return clamped.toLong()
    }

    /**
     * Unlike the other getters this one is not clamped, so zero or negative values from the config
     * pass through.
     */
    fun getRatingIntervalTime(): Long = ratingInterval ?: 864000000L
}
