/*
 * Forwards one item event to the activity's handler with the saved item id. For marker events it
 * first waits on the pending job, then clears that id afterwards.
 */
package app.editor

import app.events.ItemEvent
import app.events.ItemMarker
import ixvelio.app.remove.screen.editor.MainEditorActivity

internal class ObserveItemSelectionTask(private val activity: MainEditorActivity, private val item: ItemEvent) {
    internal suspend fun run() {
        val vm: EditorViewModel = activity.viewModel
        if (item is ItemMarker) {
            val currentJob = vm.pendingJob
            if (currentJob != null) {
                currentJob.join()
            }
        }
        activity.itemEventHandler.handle(item, false, vm.savedStateHandle.get<String>("item_id"))
        if (item is ItemMarker) {
            vm.savedStateHandle.remove<String>("item_id")
        }
    }
}
