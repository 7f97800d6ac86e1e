/*
 * Styles one image: compresses the source into a temp file, sends it with the style id through the
 * task, then saves the returned bitmap and gives back its file Uri.
 */
package app.editor.state

import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope

class DownloadAndSaveJob(private val flow: StyleRequestTask) : suspend (CoroutineScope) -> Uri? {

    override suspend fun invoke(scope: CoroutineScope): Uri? {
        val tempFile = flow.imageStore.createTempFile()
            val urlSrc = (flow.params as StyleRequestParams)
        flow.imageStore.compressToFile(urlSrc.imageUri, 3000, tempFile)

        val erasedBitmap = flow.requestStyle(tempFile, urlSrc.styleId)

        val savedPath = flow.imageStore.saveBitmap(erasedBitmap as Bitmap)
        // Null when saving fails; the bitmap is recycled only after a successful save.
        return savedPath?.let {
            erasedBitmap.recycle()
            Uri.fromFile(File(it))
        }
    }
}
