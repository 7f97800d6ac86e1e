/*
 * Mirrors the view model's isLoading flow onto the progress view's visibility; because isLoading
 * is a MutableStateFlow, which never completes, this suspends until its coroutine is cancelled.
 */
package app.splash

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.splash.SplashScreenActivity

internal class SplashStateWaiter(private val activity: SplashScreenActivity) {

    suspend fun run() {
        activity.viewModel.isLoading.collectLatest { loading ->
            ProgressVisibilityUpdater(activity).invoke(loading)
        }
    }
}
