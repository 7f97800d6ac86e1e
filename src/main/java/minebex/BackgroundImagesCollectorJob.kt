/*
 * Sends each selectedItems value to the background menu's setBgImages and suspends until the
 * collecting coroutine is cancelled.
 */
package minebex

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexMainMenuView

internal suspend fun collectBackgroundImages(activity: MineBexActivity) {
    val bgImages = activity.viewModel.selectedItems.asStateFlow()
    val bgMenu = (activity.binding.mainMenu as MineBexMainMenuView).backgroundMenu
    // collectLatest cancels a setBgImages call that has not finished when a newer value arrives.
    bgImages.collectLatest(bgMenu::setBgImages)
}
