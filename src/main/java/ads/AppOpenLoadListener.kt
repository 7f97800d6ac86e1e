/*
 * Bridges the app-open load callback to a coroutine. A loaded ad resumes the waiting continuation
 * with the ad, and any load error resumes it with null.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AppOpenLoadListener(
    private val continuation: CancellableContinuation<AppOpenAd?>
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        continuation.resume(null)
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        continuation.resume(ad)
    }
}
