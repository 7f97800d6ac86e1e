package ixvelio.app.remove.screen.expression

import kotlinx.coroutines.delay

/**
 * Runs the optional interstitial before the loading indicator is shown on the activity's view
 * model.
 */
class LoadingDialogDelay(private val activity: AiExpressionActivity) {
    suspend fun invoke() {
        if (activity.adsManagerLazy.value.canShowAds()) {
            activity.adsManagerLazy.value.showInterstitial(activity) {}
            // Waits 300 ms after requesting the interstitial, only when ads can show, before
            // showing loading.
            delay(300L)
        }
        activity.viewModel2.showLoading()
    }
}
