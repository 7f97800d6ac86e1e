package app.contextutil

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Context helpers of the splash screen's launches. */
object ContextRunner {
    /**
     * The activity behind [context], unwrapping ContextWrappers; throws when the context belongs to
     * no activity.
     */
    @JvmStatic
    fun requireActivity(context: Context): Activity {
        var current: Context? = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        throw IllegalStateException("Context $context is not an Activity")
    }

    /** The activity behind [context] (see [requireActivity]). */
    @JvmStatic
    fun findActivity(context: Context): Activity = requireActivity(context)
}
