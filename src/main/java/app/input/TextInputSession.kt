package app.input

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.core.view.SoftwareKeyboardControllerCompat
import app.core.SwitchRunnable
import app.lazy.LazyValue
import app.result.ResultHolder

/**
 * Queues text-input requests for [view] and applies them together on the next frame (Compose's
 * TextInputServiceAndroid): of the queued commands, the last start/stop decides whether input
 * restarts and the last show/hide whether the keyboard shows. SwitchRunnable kind 21 replays them.
 */
class TextInputSession(val view: View) {
    val keyboard = KeyboardAccess(view)

    /** Commands waiting for the next frame, in the order they were sent. */
    val commands: MutableVector<InputCommand> = mutableVectorOf()

    /** The replay posted for the next frame; null once it ran, so the next command posts a new one. */
    var pendingTask: Runnable? = null

    fun startInput() = send(InputCommand.StartInput)

    fun stopInput() = send(InputCommand.StopInput)

    fun showKeyboard() = send(InputCommand.ShowKeyboard)

    fun hideKeyboard() = send(InputCommand.HideKeyboard)

    private fun send(command: InputCommand) {
        commands.add(command)
        if (pendingTask == null) {
            val task = SwitchRunnable(this, 21)
            pendingTask = task
            view.post(task)
        }
    }
}

/** The input method manager and the keyboard controller of one view. */
class KeyboardAccess(val view: View) {
    val inputMethodManager: LazyValue = lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /** A [ResultHolder] whose controller shows and hides the keyboard for [view]. */
    val insets: Any = ResultHolder(SoftwareKeyboardControllerCompat(view))
}
