package coroutines

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob

/** kotlinx.coroutines' launch with the default context and start mode. */
fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job =
    launchJob(EmptyCoroutineContext, CoroutineStart.DEFAULT, block)
