// Stands in for the Facebook SDK's FileDownloadTask.Callback (under the name the code uses); not served by any registry.
package download

import java.io.File

/** Told when a download has finished. */
fun interface DownloadCallback {
    fun loadBinaryModels(file: File)
}
