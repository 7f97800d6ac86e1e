package app.config

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The reflective handles activity recreation uses below API 28 (androidx.core's ActivityRecreator,
 * package-private there): the ActivityThread class, the activity's thread and token fields and the
 * thread's relaunch and perform-stop methods. A handle the platform lacks is null (methods) or throws
 * when read (fields), so callers fall back to a plain recreate.
 */
object ReflectionHelper {
    /** The main-thread handler the recreation callbacks are posted to. */
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    @JvmField
    val activityThreadClass: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    /** Activity.mMainThread: the activity's ActivityThread. */
    val activityThreadField: Field
        get() = activityField("mMainThread")

    /** Activity.mToken: the activity's binder token. */
    val tokenField: Field
        get() = activityField("mToken")

    /** ActivityThread.performStopActivity(IBinder, boolean, String), present from API 24. */
    @JvmField
    val performStopMethod: Method? = threadMethod(
        "performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java,
    )

    /** ActivityThread.performStopActivity(IBinder, boolean), the older form. */
    @JvmField
    val performStopLegacyMethod: Method? = threadMethod(
        "performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType!!,
    )

    /** ActivityThread.requestRelaunchActivity, needed on API 26 and 27 only. */
    @JvmField
    val requestRelaunchMethod: Method? = if (android.os.Build.VERSION.SDK_INT == 26 || android.os.Build.VERSION.SDK_INT == 27) {
        threadMethod(
            "requestRelaunchActivity", android.os.IBinder::class.java, List::class.java, List::class.java,
            Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, android.content.res.Configuration::class.java,
            android.content.res.Configuration::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
        )
    } else {
        null
    }

    private fun activityField(name: String): Field =
        Activity::class.java.getDeclaredField(name).apply { isAccessible = true }

    private fun threadMethod(name: String, vararg types: Class<*>): Method? {
        val threadClass = activityThreadClass ?: return null
        return runCatching { threadClass.getDeclaredMethod(name, *types).apply { isAccessible = true } }.getOrNull()
    }
}
