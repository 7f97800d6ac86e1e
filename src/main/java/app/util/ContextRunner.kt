package app.util

import android.app.Activity

/** Runs UI work of a screen on its main thread. */
object ContextRunner {
    fun dispatch(activity: Activity, action: Runnable) = activity.runOnUiThread(action)
}
