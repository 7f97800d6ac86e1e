/*
 * Runs a ProcessSuspendBlock for each input image Uri; a new Uri cancels the previous run.
 */
package galtavik.ui

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.galtavik.GaltaVikActivity

class MaskStateCollector(val activity: GaltaVikActivity) {
    suspend operator fun invoke() {
        activity.viewModel2.inputImageUri.collectLatest(ProcessSuspendBlock(activity))
    }
}
