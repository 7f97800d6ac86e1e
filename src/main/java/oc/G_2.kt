package oc

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** kotlinx.coroutines' top-level builders under their shrunk name (only the members the app calls). */
object G_2 {

    /** Suspends for [timeMillis] milliseconds, as kotlinx.coroutines.delay. */
    @JvmStatic
    suspend fun m(timeMillis: Long) = delay(timeMillis)

    /** launch with its defaults form: a null [context] or [start] takes launch's default. */
    @JvmStatic
    fun y(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** SupervisorJob(): a job whose children fail independently. */
    @JvmStatic
    fun e(): CompletableJob = SupervisorJob()

    /** CoroutineScope(context). */
    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** withContext(context, block): runs [block] in [context] and returns its result. */
    @JvmStatic
    suspend fun <T> L(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** scope.cancel(cause): cancels the scope's job with an optional [cause]. */
    @JvmStatic
    fun j(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)
}
