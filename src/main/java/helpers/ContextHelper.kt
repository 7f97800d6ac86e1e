package helpers

import android.view.Window
import androidx.core.view.WindowCompat

/** Window helpers for screens that draw behind the system bars. */
object ContextHelper {
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }
}
