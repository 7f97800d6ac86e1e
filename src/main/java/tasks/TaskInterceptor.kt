package tasks

/** A continuation interceptor (the dispatcher element of a coroutine context). */
typealias TaskInterceptor = kotlin.coroutines.ContinuationInterceptor
