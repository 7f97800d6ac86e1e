/*
 * Runs EditorInitAction for each editorInitState value, and a newer state cancels a run that has
 * not finished.
 */
package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

class EditorInitLoader(private val activity: MainEditorActivity) {
    suspend fun run() {
        activity.viewModel().editorInitState.collectLatest(EditorInitAction(activity, null))
    }
}
