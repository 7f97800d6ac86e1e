/*
 * Sends each delegate.stateFlow value to handlePickupImageResult on the PickerRouter taken from
 * activity.viewModelProvider. collectLatest cancels handling that has not finished when a newer
 * value arrives.
 */
package minebex

import kotlinx.coroutines.flow.collectLatest
import Te.PickerRouter
import ixvelio.app.remove.screen.minebex.MineBexActivity

internal suspend fun collectPickupImage(activity: MineBexActivity) {
    val stateFlow = activity.viewModel.delegate.stateFlow
    val router = activity.viewModelProvider.value as PickerRouter
    stateFlow.collectLatest(router::handlePickupImageResult)
}
