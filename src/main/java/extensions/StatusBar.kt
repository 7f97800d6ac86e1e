package extensions

import android.app.Activity

/** Colours this screen's status bar with colour resource [colorRes]; [lightBar] asks for dark icons. */
fun Activity.setStatusBarColor(colorRes: Int, lightBar: Boolean) =
    ui.SystemBarUtils.setStatusBarColor(this, colorRes, lightBar)
