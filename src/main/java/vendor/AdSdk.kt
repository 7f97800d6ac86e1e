package vendor

/** The AdColony SDK's interstitial requests; without network no request is ever filled. */
object AdSdk {
    /** Receives interstitial request outcomes. */
    interface InterstitialListener {
        fun onRequestNotFilled(zoneId: String)
    }

    private var listener: InterstitialListener? = null

    @JvmStatic
    fun registerListener(listener: InterstitialListener) {
        this.listener = listener
    }

    @JvmStatic
    fun requestInterstitial(zoneId: String?, listener: InterstitialListener, options: AdConfigParser.AdOptions) {
        listener.onRequestNotFilled(zoneId.orEmpty())
    }
}
