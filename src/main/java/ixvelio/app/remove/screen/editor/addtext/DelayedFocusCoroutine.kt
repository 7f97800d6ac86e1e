/*
 * Suspends for 500 ms, then focuses the activity's editText and asks the input method to show the
 * keyboard. Cancelling the coroutine during the delay skips both steps.
 */
package ixvelio.app.remove.screen.editor.addtext

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

internal class DelayedFocusCoroutine(
    private val activity: EditorTextInputActivity
) {

    suspend fun focusAfterDelay() {
        delay(500)
        activity.binding.editText.requestFocus()
        val imm = activity.getSystemService(
            Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        imm.showSoftInput(activity.binding
            .editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
