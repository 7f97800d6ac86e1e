package coroutines

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs [block] in [owner]'s lifecycle scope each time the owner is STARTED and cancels it when it
 * stops, so a screen collects its state only while it is visible.
 */
fun launchAndCollect(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
    app.util.launchOnLifecycle(owner, block)
