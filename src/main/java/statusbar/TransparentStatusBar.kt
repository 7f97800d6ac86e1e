package statusbar

import android.app.Activity
import ui.SystemBarUtils

/** Sets the status bar's colour (a colour resource) and icon shade, as a screen leaves a full-screen overlay. */
object TransparentStatusBar {
    @JvmStatic
    fun apply(activity: Activity, colorRes: Int, lightBar: Boolean) {
        SystemBarUtils.setStatusBarColor(activity, colorRes, lightBar)
    }
}
