package ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/** Loads and keeps one anchored adaptive banner for the placement shown on loading screens. */
class LoadingBannerAdsArguments(val context: Context, val placement: String, val adUnitId: String) {
    private var adView: AdView? = null

    /** Starts a banner load unless one is loading or loaded; extra calls do nothing. */
    fun load() {
        if (adView != null) return
        val displayMetrics = context.resources.displayMetrics
        val size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            context,
            (displayMetrics.widthPixels / displayMetrics.density).toInt()
        )
        // Built on the application context so the kept banner holds no screen.
        val view = AdView(context.applicationContext)
        view.setAdSize(size)
        view.setAdUnitId(adUnitId)
        view.setAdListener(object : AdListener() {
            // A failed banner is dropped, so the next load call tries again.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                view.destroy()
                adView = null
            }
        })
        adView = view
        view.loadAd(AdRequest.Builder().build())
    }
}
