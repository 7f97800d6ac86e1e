/*
 * Collects the view model's preview bitmaps into ScreenStateCollector2, which puts non-null ones
 * on the pad.
 */
package app.removeobj.ui

import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

class ThirdStateObserver(private val activity: RemoveObjectActivity) {
    suspend operator fun invoke() {
        activity.viewModel2.previewBitmapFlow.collect(ScreenStateCollector2(activity))
    }
}
