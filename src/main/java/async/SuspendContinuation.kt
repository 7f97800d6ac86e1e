package async

/** A coroutine continuation of any result, under the name some files import. */
typealias SuspendContinuation = kotlin.coroutines.Continuation<Any?>
