/*
 * Shows the splash progress view while loading is true and hides it otherwise; the core-ktx
 * isVisible setter uses GONE for false.
 */
package app.splash

import androidx.core.view.isVisible
import ixvelio.app.remove.screen.splash.SplashScreenActivity

internal class ProgressVisibilityUpdater(private val activity: SplashScreenActivity) {

    suspend operator fun invoke(loading: Boolean) {
        activity.binding.loadingProgress.isVisible = loading
    }
}
