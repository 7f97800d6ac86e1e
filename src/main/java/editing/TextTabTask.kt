package editing

import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The text tab was opened with a text request pending: the text input opens for a new text layer
 * (empty text, default style, first style tab); its result adds the layer to the canvas.
 */
class TextTabTask(
    private val activity: MainEditorActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.openTextInput("", EditorTextStyle(), 0)
    }
}
