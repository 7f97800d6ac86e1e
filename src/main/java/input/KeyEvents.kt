package input

import android.view.KeyEvent

/** Key event types as Compose numbers them (KeyEventType: Unknown 0, KeyUp 1, KeyDown 2). */
object KeyEvents {
    @JvmStatic
    fun typeOf(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
