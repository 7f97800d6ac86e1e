/*
 * Waits until the activity is at least STARTED, then shows loading with the state's message.
 * loadingMessageRes must be non-null.
 */
package app.editor

import androidx.lifecycle.withStarted
import ixvelio.app.remove.screen.editor.MainEditorActivity

suspend fun showOfflineMessage(activity: MainEditorActivity, state: RemoveTextWireUiState) {
    activity.withStarted {
        val text = activity.getString(state.loadingMessageRes!!)
        activity.showLoading(text)
    }
}
