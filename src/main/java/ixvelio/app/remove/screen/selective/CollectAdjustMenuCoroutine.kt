/*
 * Suspend block that mirrors the view model's readonlyState into the adjust menu, passing each
 * emitted state to setState for as long as collection runs.
 */
package ixvelio.app.remove.screen.selective

import kotlinx.coroutines.CoroutineScope

class CollectAdjustMenuCoroutine(
    private val activity: SelectiveEditorActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = activity.viewModel.readonlyState
        val adjustMenu = activity.binding.adjustMenu.adjustMenu
        state.collect { adjustMenu.setState(it) }
    }
}
