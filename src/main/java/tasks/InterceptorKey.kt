package tasks

/** The key of the continuation interceptor in a coroutine context. */
typealias InterceptorKey = kotlin.coroutines.ContinuationInterceptor.Key
