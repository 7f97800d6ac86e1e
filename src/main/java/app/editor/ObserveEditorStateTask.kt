/*
 * Handles each item event through a selection task; collectLatest cancels an unfinished handler
 * when a newer event arrives.
 */
package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

internal class ObserveEditorStateTask(private val activity: MainEditorActivity) {
    internal suspend fun run() {
        val vm: EditorViewModel = activity.viewModel
        val flow = vm.eventRepository.events()
        flow.collectLatest { ObserveItemSelectionTask(activity, it).run() }
    }
}
