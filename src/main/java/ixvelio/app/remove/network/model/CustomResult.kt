package ixvelio.app.remove.network.model

/**
 * Outcome of one backend call: the parsed body, or the failure with the app's error code.
 */
sealed class CustomResult<out T> {

    /** A call that returned a body. */
    data class Success<out T>(val data: T) : CustomResult<T>()

    /**
     * A failed call. [errorCode] is [NETWORK] (no connection), [SERVER_OUTAGE] (HTTP 5xx) or
     * [GENERIC] (anything else); [statusCode], [retryAfter] and [errorBody] come from an HTTP
     * error response, [errorMessage] from its JSON body.
     */
    data class Error<out T>(
        val exception: Throwable,
        val errorCode: Int = GENERIC,
        val statusCode: Int? = null,
        val retryAfter: Long? = null,
        val errorBody: String? = null,
        val errorMessage: ErrorMessage? = null
    ) : CustomResult<T>()

    companion object {
        const val GENERIC = 1400
        const val SERVER_OUTAGE = 1500
        const val NETWORK = 1600
    }
}
