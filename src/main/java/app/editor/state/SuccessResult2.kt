/*
 * Finished request's service and output Uri as a RetryCoroutine state.
 */
package app.editor.state

import android.net.Uri

data class SuccessResult2(
    val service: String,
    val output: Uri,
) : RetryCoroutine() {

    override fun toString(): String = "Success(service=$service, output=$output)"
}
