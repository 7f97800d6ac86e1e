/*
 * Loads and shows one interstitial ad at a time and reports the outcome to a Boolean callback.
 * loadAd returns early while a request is pending or an ad is already held, so repeated calls send
 * at most one request.
 */
package app.ads

import adcallbacks.InterstitialLoadCallback
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdManager(val context: Context) {

    var interstitialAd: InterstitialAd? = null
    var loading = false

    fun loadAd() {
        if (loading) return
        if (interstitialAd != null) return

        loading = true

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context,
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            InterstitialLoadCallback(this, 1))
    }

    fun showAd(activity: Activity, callback: (Boolean) -> Unit) {
        // A pending load and a missing ad both report false at once; only the missing-ad case also
        // starts a load.
        if (loading) {
            callback.invoke(false)
            return
        }

        val ad = interstitialAd
        if (ad == null) {
            callback.invoke(false)
            loadAd()
            return
        }

        // Variant 0 makes the callback clear this manager's ad and load a new one once the ad
        // shows, then pass true on dismissal or false on a failure to show.
        ad.fullScreenContentCallback = InterstitialCallback(
            interstitialAd = ad,
            dismissCallback = callback,
            owner = this,
            variant = 0
        )

        ad.show(activity)
    }
}
