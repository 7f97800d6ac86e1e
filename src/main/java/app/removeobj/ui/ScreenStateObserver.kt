/*
 * Collects actionState from the view model into ScreenStateCollector, which handles each screen
 * action in order.
 */
package app.removeobj.ui

import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

class ScreenStateObserver(private val activity: RemoveObjectActivity) {
    suspend operator fun invoke() {
        activity.viewModel2.actionState.collect(ScreenStateCollector(activity))
    }
}
