package bootguard

import android.app.Activity
import android.view.WindowManager

/**
 * Run by the home before its base set-up: the home draws behind the system bars, so its window
 * lays out under a display cutout from the first frame.
 */
object BootGuard {
    @JvmStatic
    fun install(activity: Activity) {
        activity.window.attributes = activity.window.attributes.apply {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
