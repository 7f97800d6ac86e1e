/*
 * Carries a failed request's input Uri, service name and optional message as a RetryCoroutine
 * state.
 */
package app.editor.state

import android.net.Uri

data class ErrorResult2(
    val input: Uri,
    val service: String,
    val errorMessage: String?,
) : RetryCoroutine() {

    override fun hashCode(): Int {
        // A null errorMessage adds 0 to the hash.
        val result = (service.hashCode() * 31 + (errorMessage?.hashCode() ?: 0)) * 31
        return input.hashCode() + result
    }

    override fun toString(): String =
        "Error(service=$service, errorMessage=$errorMessage, input=$input)"
}
