package errors

import kotlinx.coroutines.CancellationException

/** Makes coroutine cancellation exceptions. */
object Cancellations {
    /** A cancellation exception with [message], caused by [cause]. */
    @JvmStatic
    fun create(message: String, cause: Throwable?): CancellationException =
        CancellationException(message, cause)
}
