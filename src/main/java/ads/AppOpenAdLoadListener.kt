/*
 * Resumes the waiting load coroutine with true after storing the loaded app open ad and its load
 * time on the manager, or with false on failure. Either way it clears isShowingAd, which
 * AppOpenAdLoader sets as an in-progress flag during a load.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CancellableContinuation
import java.util.Date
import kotlin.coroutines.resume

class AppOpenAdLoadListener(
    private val manager: AppOpenAdManager,
    private val continuation: CancellableContinuation<Boolean>
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.isShowingAd = false
        continuation.resume(false)
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.isShowingAd = false
        manager.loadTime = Date().time
        continuation.resume(true)
    }
}
