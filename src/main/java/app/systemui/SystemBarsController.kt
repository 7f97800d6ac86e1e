package app.systemui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Sets the colors of the system bars of the window that shows [view]. With no window (a view
 * outside an activity) the calls do nothing.
 */
class SystemBarsController(private val view: View, private val window: Window?) {

    /**
     * Colors the status bar; its icons turn dark on a light [color] (luminance above one half)
     * unless [darkIcons] says otherwise.
     */
    @Suppress("DEPRECATION")
    fun setStatusBarColor(color: Color, darkIcons: Boolean = color.luminance() > 0.5f) {
        val window = window ?: return
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkIcons
        window.statusBarColor = color.toArgb()
    }
}

/** The [SystemBarsController] of the window this composition is shown in, kept for the view. */
@Composable
fun rememberSystemBarsController(): SystemBarsController {
    val view = LocalView.current
    return remember(view) { SystemBarsController(view, view.context.findWindow()) }
}

/** The window of the activity behind this context, or null when there is none. */
private tailrec fun Context.findWindow(): Window? = when (this) {
    is Activity -> window
    is ContextWrapper -> baseContext.findWindow()
    else -> null
}
