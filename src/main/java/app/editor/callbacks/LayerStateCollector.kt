/*
 * Forwards each layer state from the view model to the activity's updateLayerState. collectLatest
 * cancels an unfinished update when a newer state arrives.
 */
package app.editor.callbacks

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

internal suspend fun LayerEditorActivity.collectLayerState() {
    viewModel.layerState.collectLatest(layerStateHandler(this@collectLayerState))
}

private fun layerStateHandler(activity: LayerEditorActivity): suspend (Any?) -> Unit {
    return { activity.updateLayerState(it) }
}
