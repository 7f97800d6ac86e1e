package futures

import java.util.concurrent.CompletableFuture

/**
 * Completes a future handed out for a coroutine's result (concurrent-futures'
 * CallbackToFutureAdapter.Completer). [tag] describes the work; the references are dropped once
 * the future is cancelled.
 */
class FutureCompleter(
    var tag: Any?,
    var future: CompleterFuture?,
    var cancellationFuture: CompletableFuture<Void?>?,
) {
    /** Set once the work was cancelled. */
    var cancelled = false

    fun set(value: Any?): Boolean = future?.delegate?.complete(value) ?: false

    fun setException(throwable: Throwable): Boolean = future?.delegate?.completeExceptionally(throwable) ?: false

    /** The future handed to the caller and the future it completes through. */
    class CompleterFuture(val delegate: CompletableFuture<Any?>)
}
