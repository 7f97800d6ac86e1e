package adapters

import com.google.android.gms.ads.AdError

/** An AdColony interstitial being loaded for AdMob mediation: its ad config and load callback. */
class InterstitialRenderer(@JvmField val adConfig: Any?, @JvmField val loadCallback: LoadCallback) {
    /** Receives the outcome of the interstitial load. */
    interface LoadCallback {
        fun onFailure(error: AdError)
    }
}
