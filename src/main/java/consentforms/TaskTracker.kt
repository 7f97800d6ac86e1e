package consentforms

import com.google.android.gms.tasks.TaskCompletionSource

/** Tracks the task sources still waiting for a result, under [lock]. */
class TaskTracker {
    @JvmField
    val lock = Any()

    @JvmField
    val pending = HashSet<TaskCompletionSource<*>>()
}
