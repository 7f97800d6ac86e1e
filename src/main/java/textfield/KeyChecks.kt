package textfield

import android.view.KeyEvent

/** Key checks of the text field's key handling. */
object KeyChecks {
    /** Whether [event] presses the key [keyCode]. */
    @JvmStatic
    fun isKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        event.action == KeyEvent.ACTION_DOWN && event.keyCode == keyCode
}
