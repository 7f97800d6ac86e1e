// Stands in for the Facebook SDK's FileDownloadTask (under the name the code uses); not served by any registry.
package download

import java.io.File

/** Downloads [uri] to [destination], then hands the file to [onSuccess]. */
class DownloadTask(
    private val uri: String,
    private val destination: File,
    private val onSuccess: DownloadCallback,
) {
    /** There is no network on this device: the download fails and, as in the SDK, the callback is not called. */
    fun execute() = Unit
}
