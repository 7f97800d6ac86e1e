package oc

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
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
}
