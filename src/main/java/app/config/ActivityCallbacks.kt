package app.config

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Watches the activity being recreated through reflection (androidx.core's
 * ActivityRecreator.LifecycleCheckCallbacks): notes when it starts and when it is destroyed, so the
 * stop posted for the old instance can be skipped once it is gone.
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

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        if (currentlyRecreatingActivity === activity) started = true
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        if (currentlyRecreatingActivity === activity) {
            currentlyRecreatingActivity = null
            destroyed = true
        }
    }
}
