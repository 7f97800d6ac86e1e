package appguard

import android.app.Activity
import ixvelio.app.remove.IxveLioApplication

/**
 * Run by the home before its base set-up: a home restored after the process died must still find
 * the application it relies on for preferences and context.
 */
object ProcessGuard {
    @JvmStatic
    fun process(activity: Activity) {
        check(activity.application is IxveLioApplication) { "Unexpected application ${activity.application}" }
    }
}
