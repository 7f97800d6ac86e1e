package coroutines

/** kotlinx.coroutines' CancellableContinuation of any result, under the name some files import. */
typealias Resumable = kotlinx.coroutines.CancellableContinuation<Any?>
