package lifecycleutil

import androidx.lifecycle.LifecycleOwner
import app.util.launchOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [block] in [owner]'s scope each time it is started, cancelling it when stopped. */
fun launchOnStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
    launchOnLifecycle(owner, block)
