package app.concurrent

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** The coroutine dispatcher that runs its tasks on a handler's thread (kotlinx's HandlerContext). */
typealias Environment = HandlerDispatcher

/** The [Environment] that runs its tasks on [handler]'s thread. */
fun Environment(handler: Handler): Environment = handler.asCoroutineDispatcher()
