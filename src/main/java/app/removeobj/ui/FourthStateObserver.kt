/*
 * Collects events3 from the activity's view model, passing each emitted set to
 * ScreenStateCollector3 in order.
 */
package app.removeobj.ui

import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

class FourthStateObserver(private val activity: RemoveObjectActivity) {
    suspend operator fun invoke() {
        activity.viewModel2.events3.collect(ScreenStateCollector3(activity))
    }
}
