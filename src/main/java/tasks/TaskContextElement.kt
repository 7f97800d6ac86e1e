package tasks

/** A coroutine context element, under the name the context-merging definition uses. */
typealias TaskContextElement = kotlin.coroutines.CoroutineContext.Element
