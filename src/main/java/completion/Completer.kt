package completion

/** The deferred result a finished job completes, under the name its callers use. */
typealias Completer = kotlinx.coroutines.CompletableDeferred<Any?>
