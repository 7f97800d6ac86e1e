/*
 * Forwards each pro flag from the view model to updateProState. collectLatest cancels a
 * still-running update once a newer flag is emitted.
 */
package app.editor.callbacks

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

internal suspend fun LayerEditorActivity.collectProState() {
    viewModel.proState.collectLatest(proStateHandler(this@collectProState))
}

private fun proStateHandler(activity: LayerEditorActivity): suspend (Boolean) -> Unit {
    return { isPro -> activity.updateProState(isPro) }
}
