package app.tasks

import android.app.Application
import android.os.IBinder
import app.config.ActivityCallbacks
import app.config.ReflectionHelper

/**
 * The two steps posted around a reflective activity relaunch (androidx.core's ActivityRecreator):
 * kind 1 records the token of the instance being replaced, so a stop is sent for it if it started
 * and was not destroyed; kind 2 unregisters the lifecycle callbacks from the application.
 */
class PairTask(private val kind: Int, private val first: Any, private val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val callbacks = first as ActivityCallbacks
                val token = second as IBinder
                if (callbacks.started && !callbacks.destroyed) stopActivity(token)
            }
            else -> (first as Application).unregisterActivityLifecycleCallbacks(second as ActivityCallbacks)
        }
    }

    // Calls ActivityThread.performStopActivity for the token, on the current thread (ActivityThread.currentActivityThread()).
    private fun stopActivity(token: IBinder) {
        val threadClass = ReflectionHelper.activityThreadClass ?: return
        runCatching {
            val thread = threadClass.getDeclaredMethod("currentActivityThread").invoke(null)
            val modern = ReflectionHelper.performStopMethod
            if (modern != null) {
                modern.invoke(thread, token, false, "AppCompat recreation")
            } else {
                ReflectionHelper.performStopLegacyMethod?.invoke(thread, token, false)
            }
        }
    }
}
