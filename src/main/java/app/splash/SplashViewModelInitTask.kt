/*
 * Runs the splash start-up sequence: it raises the loading flag, registers an auth listener for a
 * signed-in user, and waits for the config fetch and initialization. It then preloads images and
 * ads, lowers the flag and publishes a navigation state. Loading stays true until just before
 * navigationState is set, so the progress view stays visible until a destination is chosen.
 */
package app.splash

import androidx.lifecycle.viewModelScope
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import common.AppContextHolder
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.preferences.AppPreferences
import services.AuthStateListener
import app.billing.RemoteConfig
import ixvelio.app.remove.screen.splash.SplashScreenActivity

internal class SplashViewModelInitTask(
    private val viewModel: SplashViewModel,
    private val activity: SplashScreenActivity,
) {

    suspend fun run() {
        val ads = viewModel.adsManager
        val loadingState = viewModel.isLoading
        val tracking = viewModel.splashTrackingController
        val cacheManager = viewModel.cacheManager

        loadingState.update { true }

        // Uses the FirebaseApp instance named sign_in_firebase instead of the default app;
        // getInstance throws if that instance has not been initialized.
        val user = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))

        if (user.currentUser != null) {
            // Runs only for a signed-in user and is not awaited, so it runs alongside the steps
            // below.
            viewModel.viewModelScope.launch {
                ViewModelLaunchBlock(viewModel).invoke()
            }
            val authListener = AuthStateListener(tracking)
            FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
                .addAuthStateListener(authListener)
            // awaitCancellation suspends until viewModelScope is cancelled, so the finally block
            // removes the listener when the view model is cleared.
            viewModel.viewModelScope.launch {
                try {
                    awaitCancellation()
                } finally {
                    user.removeAuthStateListener(authListener)
                }
            }
        }

        // coroutineScope returns only after both async children finish, so preloading starts only
        // once the fetch and the init have completed or timed out.
        coroutineScope { SplashLaunchCoroutine(viewModel).run(this) }

        // runCatching catches any exception thrown by these preloads, so a failed image load does
        // not stop ads setup or navigation.
        runCatching {
            cacheManager.preloadBannerAssets()
            cacheManager.preloadServiceImages()
            val remoteConfig = RemoteConfig
            val ldConfig = remoteConfig.getLimitedDealConfig()
            // Limited-deal images are preloaded only when the deal is available, and each null URL
            // is skipped.
            if (ldConfig.isLimitedDealAvailable()) {
                ldConfig.getIamBgUrl()?.let { cacheManager.preloadImage(it) }
                ldConfig.getProPageBgUrl()?.let { cacheManager.preloadImage(it) }
                ldConfig.getBottomBannerUrl()?.let { cacheManager.preloadImage(it) }
            }
        }

        ads.initAds(activity)

        // Preload ads when they may be shown
        if (ads.canShowAds()) {
            ads.interstitialHolderLazy.value.load()
            ads.adTrackingLazy.value.load()
            ads.bannerLazy.value.load()
        }
        if (ads.canShowAds()) {
            ads.appOpenManager.preload()
        }

        AppPreferences.getBoolean(AppContextHolder.appContext(), "IS_ONBOARDING_SHOWN", false)
        // This branch is disabled
        if (false) {
            loadingState.update { false }
            viewModel.navigationState.update { EditorPanelState }
            return
        }

        // The result is negated; for example, a true result from resolveOnboarding publishes
        // SplashNavigateState(false).
        val shouldShowOnboarding = !viewModel.resolveOnboarding(activity)

        loadingState.update { false }

        viewModel.navigationState.update {
            SplashNavigateState(shouldShowOnboarding)
        }
    }
}
