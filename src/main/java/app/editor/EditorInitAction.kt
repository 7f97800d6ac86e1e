package app.editor

import app.model2.SnapService
import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlin.coroutines.Continuation

/**
 * Opens the photo tool the editor was asked for when it opened (its dialog or tab, see
 * [MainEditorActivity.handleIncomingService]); nothing for none.
 */
class EditorInitAction(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (SnapService?) -> Unit {
    override suspend fun invoke(service: SnapService?) {
        activity.handleIncomingService(service)
    }
}
