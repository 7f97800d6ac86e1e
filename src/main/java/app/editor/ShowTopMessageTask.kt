/*
 * Passes each top message value to the activity for display; collectLatest lets a newer value
 * supersede one still being handled.
 */
package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

internal class ShowTopMessageTask(private val activity: MainEditorActivity) {
    internal suspend fun run() {
        val state = activity.viewModel.topMessage
        state.collectLatest(activity::showTopMessage)
    }
}
