/*
 * Passes each value of the view model's templateFlow to the main menu's adjust menu through an
 * AdjustsEmitter, suspending while collection runs.
 */
package minebex

import app.editor.AdjustsEmitter
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexMainMenuView

internal suspend fun collectAdjustMenu(activity: MineBexActivity) {
    val adjustFlow = activity.viewModel.templateFlow
    // The cast throws if binding.mainMenu is not a MineBexMainMenuView.
    val adjustMenu = (activity.binding.mainMenu as MineBexMainMenuView).adjustMenu
    adjustFlow.collect(AdjustsEmitter(adjustMenu, 1))
}
