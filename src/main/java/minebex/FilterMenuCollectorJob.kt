/*
 * Passes each lutItems value to the main menu's filter menu through a ForwardingCollector,
 * suspending while collection runs.
 */
package minebex

import app.bridge.ForwardingCollector
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexMainMenuView

internal suspend fun collectFilterMenu(activity: MineBexActivity) {
    val filterFlow = activity.viewModel.lutItems
    // The cast throws if binding.mainMenu is not a MineBexMainMenuView.
    val filterMenu = (activity.binding.mainMenu as MineBexMainMenuView).filterMenu
    filterFlow.collect(ForwardingCollector(filterMenu, 1))
}
