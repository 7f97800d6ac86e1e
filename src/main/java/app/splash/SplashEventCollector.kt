/*
 * Collects the view model's navigation state through MappedFlow and gives each value to a new
 * SplashNavigationHandler; collectLatest cancels an unfinished handling when a newer state
 * arrives.
 */
package app.splash

import kotlinx.coroutines.flow.collectLatest
import preferences.MappedFlow
import ixvelio.app.remove.screen.splash.SplashScreenActivity

internal class SplashEventCollector(private val activity: SplashScreenActivity) {

    suspend fun run() {
        MappedFlow(activity.viewModel.navigationState, 3).collectLatest { state: PremiumDialogCallback ->
            SplashNavigationHandler(activity).handle(state)
        }
    }
}
