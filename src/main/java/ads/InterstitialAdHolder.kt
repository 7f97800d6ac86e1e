/*
 * Holds at most one loaded interstitial for one ad unit and shows it on request. load starts a
 * request only when none is loading or held, and InterstitialLoadCallback receives the result.
 * show reports false at once while loading or when empty, and in the empty case it starts a load
 * for the next call.
 */
package ads

import app.ads.InterstitialCallback
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import loaders.InterstitialLoadCallback

class InterstitialAdHolder(val context: Context, val adUnitId: String) {
    var interstitialAd: InterstitialAd? = null
    var isLoading: Boolean = false

    fun load() {
        if (isLoading || interstitialAd != null) return
        isLoading = true
        val request = AdRequest.Builder().build()
        InterstitialAd.load(context, adUnitId, request, InterstitialLoadCallback(this, 3))
    }

    fun show(activity: Activity, onComplete: (Boolean) -> Unit) {
        if (isLoading) {
            onComplete(false)
            return
        }

        val ad = interstitialAd
        if (ad == null) {
            onComplete(false)
            load()
            return
        }

        // The callback is set before show so that no full-screen event is missed.
        ad.fullScreenContentCallback = InterstitialCallback(ad, onComplete, this, 1)
        ad.show(activity)
    }
}
