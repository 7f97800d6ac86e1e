package tasks

/** The empty coroutine context, under the name the context-merging definition uses. */
typealias EmptyTaskContext = kotlin.coroutines.EmptyCoroutineContext
