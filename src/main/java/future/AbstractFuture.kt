package future

/** AndroidX's AbstractResolvableFuture (a future completed by its owner), under the name its atomic helpers take. */
typealias AbstractFuture<V> = androidx.concurrent.futures.AbstractResolvableFuture<V>
