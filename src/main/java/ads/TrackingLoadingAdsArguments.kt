package ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/** Loads and keeps one native ad for the placement shown while a tracked task is loading. */
class TrackingLoadingAdsArguments(val context: Context, val placement: String, val adUnitId: String) {
    private var nativeAd: NativeAd? = null
    private var isLoading = false

    /** At most one request in flight and one ad kept; extra calls do nothing. */
    fun load() {
        if (isLoading || nativeAd != null) return
        isLoading = true
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad ->
                nativeAd = ad
                isLoading = false
            }
            .withAdListener(object : AdListener() {
                // A failed load leaves no ad, so the next load call tries again.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
