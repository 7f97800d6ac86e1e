/*
 * Passes each mask state to updateUiWithMask; a newer state cancels an update that is still
 * running.
 */
package galtavik.ui

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.galtavik.GaltaVikActivity

class MaskUiCollector(val activity: GaltaVikActivity) {
    suspend operator fun invoke() {
        activity.viewModel2.maskState.collectLatest(activity::updateUiWithMask)
    }
}
