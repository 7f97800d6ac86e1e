/*
 * Keeps one app-open ad ready and shows it whenever the observed lifecycle starts again. loadAd
 * fetches an ad only when ads are allowed for the plan and consent permits requests. onStart shows
 * the held ad on the activity last started, then drops it. The activity callbacks supply that
 * activity and keep a count of created minus destroyed activities. All coroutines run on the main
 * dispatcher, so the flags are read and written on one thread.
 */
package ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.ConsentHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.remove.premium.PremiumPlanCatalog

class AppOpenAdManager(
    val context: Context,
    val consentHelper: ConsentHelper
) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    var appOpenAd: AppOpenAd? = null
    var loadTime: Long = 0L
    var isLoadingAd: Boolean = false
    var isShowingAd: Boolean = false
    var isLoaded: Boolean = false
    var activityCount = 0
        private set
    private var currentActivity: Activity? = null

    /** The activity last started, or null once it is destroyed. */
    val activity: Activity? get() = currentActivity

    /** Loads an app-open ad ahead of use unless a fresh one is held (see AppOpenAdLoader). */
    suspend fun preload() = AppOpenAdLoader(this).load()

    fun loadAd() {
        if (PremiumPlanCatalog.shouldShowAds() && consentHelper.canRequestAds()) {
            scope.launch {
                // isLoadingAd is set before the first suspension, so a second call launched
                // meanwhile returns here instead of starting another load.
                if (isLoadingAd || appOpenAd != null) return@launch
                isLoadingAd = true
                appOpenAd = suspendCancellableCoroutine { cont ->
                    val request = AdRequest.Builder().build()
                    AppOpenAd.load(context, "YOUR_APP_OPEN_AD_UNIT_ID", request, AppOpenLoadListener(cont))
                }
                // On a failed load isLoaded becomes false, yet loadTime is still stamped.
                isLoaded = appOpenAd != null
                loadTime = System.currentTimeMillis()
                isLoadingAd = false
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        appOpenAd = null
    }

    /** Set when the app leaves for another app (the camera) whose return shows no ad. */
    var skipNextAd = false

    override fun onStart(owner: LifecycleOwner) {
        // The flag skips exactly one start and then clears itself.
        if (skipNextAd) {
            skipNextAd = false
            return
        }
        scope.launch {
            val activity = currentActivity ?: return@launch
            val ad = appOpenAd ?: return@launch
            if (isShowingAd) return@launch
            isShowingAd = true
            // The ad is cleared before showing, so it is used at most once; another loadAd is
            // needed before the next start can show anything.
            appOpenAd = null
            ad.show(activity)
            isShowingAd = false
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityCount++
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Any destroyed activity clears the reference, so onStart shows nothing until some
        // activity starts again.
        currentActivity = null
        activityCount--
    }
}
