package lifecycle

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import runner.ContextRunner

/** Runs [block] each time this owner is started, cancelling it when the owner stops. */
fun LifecycleOwner.launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    ContextRunner.launchOnLifecycle(this, block)
