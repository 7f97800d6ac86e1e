/*
 * Removes content from an image in four steps. It compresses the source to a temp file and passes
 * it to prepareFile for a pair of strings. It erases using those strings, then applies the mask
 * onto a freshly loaded original and saves the result.
 */
package app.editor.state

import android.net.Uri
import app.data.AppConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope

class EraseUriJob(private val flow: ImageUploadTask) : suspend (CoroutineScope) -> Uri? {

    override suspend fun invoke(scope: CoroutineScope): Uri? {
        val maxSize = AppConfig.maxImageSize()
        var file = flow.imageStore.createTempFile()
        val uri = (flow.params as ImageUploadParams).imageUri
        flow.imageStore.compressToFile(uri, maxSize, file);
        val simpleResult = flow.prepareFile(file)

        val iconTab = simpleResult as Pair<*, *>;
        val label = iconTab.second as String

        // Any missing bitmap ends the job with null instead of an error.
        val erasedBitmap = flow.eraseImage(iconTab.first as String, label) ?: return null

        val bitmapN = flow.imageStore.loadBitmap(uri) ?: return null

        return flow.api.applyMask(label, bitmapN, erasedBitmap)?.let {
            val savedPath = flow.imageStore.saveBitmap(it)
            if (savedPath != null) {
                Uri.fromFile(File(savedPath))
            } else null
        }
    }
}
