/*
 * Waits 300 ms, then opens the text editor with empty text and a default style.
 */
package app.editor

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle

suspend fun MainEditorActivity.ClearTextCoroutine() {
    delay(timeMillis = 300)
    openTextEditor(text = "", style = EditorTextStyle(), 0)
}
