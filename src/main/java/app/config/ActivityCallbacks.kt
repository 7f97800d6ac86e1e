package app.config

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.IBinder
import app.tasks.PairTask

/**
 * Watches the activity being recreated through reflection (androidx.core's
 * ActivityRecreator.LifecycleCheckCallbacks): notes when it starts and when it is destroyed, and
 * when the old instance pauses destroyed without having started, sends the stop it still needs.
 */
class ActivityCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
    /** The instance being recreated; cleared once it is destroyed. */
    var currentlyRecreatingActivity: Activity? = activity
        private set

    /** Whether the instance has started since the callbacks were registered. */
    var started = false
        private set

    /** Whether the instance has been destroyed. */
    var destroyed = false
        private set

    /** The token of the instance being recreated, recorded once the relaunch is posted (PairTask kind 1). */
    var currentlyRecreatingToken: IBinder? = null

    private val recreatingHashCode = activity.hashCode()
    private var stopQueued = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        if (currentlyRecreatingActivity === activity) started = true
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) {
        val token = currentlyRecreatingToken ?: return
        if (destroyed && !stopQueued && !started && activity.hashCode() == recreatingHashCode &&
            ReflectionHelper.tokenField.get(activity) === token
        ) {
            stopQueued = true
            currentlyRecreatingToken = null
            // Ahead of what the new instance queued, so its stop comes after the relaunch.
            ReflectionHelper.mainHandler.postAtFrontOfQueue(PairTask(3, this, token))
        }
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        if (currentlyRecreatingActivity === activity) {
            currentlyRecreatingActivity = null
            destroyed = true
        }
    }
}
