package continuations

/** Kotlin's Continuation, as the decompiled coroutine bodies name it. */
typealias Continuation2 = kotlin.coroutines.Continuation<Any?>
