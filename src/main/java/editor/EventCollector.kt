package editor

import app.editor.OpenResultEvent
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * Handles the main editor view model's one-off requests (kind 0): an edit that was rendered and
 * saved opens the saved-image dialog on its file, as after any save.
 */
class EventCollector(private val activity: MainEditorActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (event is OpenResultEvent) {
            activity.showSaveImageDialog(SaveImageResult(event.uri, event.uri), { _, service ->
                activity.handleServiceSelected(service as String)
            })
        }
    }
}
