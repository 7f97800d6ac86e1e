/*
 * Passes each save state to the activity's export handler; collectLatest cancels a still-running
 * handler when a newer state arrives.
 */
package galtavik.ui

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.galtavik.GaltaVikActivity

class ExportImageCollector(val activity: GaltaVikActivity) {
    suspend operator fun invoke() {
        activity.viewModel2.saveState.collectLatest(
            activity::handleExportImage
        )
    }
}
