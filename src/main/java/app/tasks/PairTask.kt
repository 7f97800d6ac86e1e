package app.tasks

import android.app.Application
import android.os.IBinder
import app.config.ActivityCallbacks
import app.config.ReflectionHelper

/**
 * The steps posted around a reflective activity relaunch (androidx.core's ActivityRecreator):
 * kind 1 records the token of the instance being replaced on its callbacks, which post kind 3 to
 * send its stop when it pauses destroyed without having started (see [ActivityCallbacks]); kind 2
 * unregisters the lifecycle callbacks from the application.
 */
class PairTask(private val kind: Int, private val first: Any, private val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val callbacks = first as ActivityCallbacks
                val token = second as IBinder
                callbacks.currentlyRecreatingToken = token
            }
            3 -> stopActivity(second as IBinder)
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
