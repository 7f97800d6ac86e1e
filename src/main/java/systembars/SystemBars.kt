package systembars

import android.app.Activity

/** Status bar colour under the name the editors use (see ui.SystemBarUtils). */
typealias SystemBarUtils = ui.SystemBarUtils

/** Colours the status bar with colour resource [colorRes]; [lightBar] asks for dark icons. */
fun setStatusBarColor(activity: Activity, colorRes: Int, lightBar: Boolean) =
    ui.SystemBarUtils.setStatusBarColor(activity, colorRes, lightBar)
