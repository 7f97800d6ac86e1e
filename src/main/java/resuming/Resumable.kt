package resuming

/** A coroutine continuation of any result, under the name some files import. */
typealias Resumable = kotlin.coroutines.Continuation<Any?>
