package tasks

/** A coroutine context, under the name the context-merging definition uses. */
typealias TaskContext = kotlin.coroutines.CoroutineContext
