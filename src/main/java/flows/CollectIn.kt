package flows

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Collects this flow with [action] while [owner] is at least started (see [launchInLifecycle]). */
fun <T> Flow<T>.collectIn(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    launchInLifecycle(owner, action)
