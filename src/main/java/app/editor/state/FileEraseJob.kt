/*
 * Erases a region of a local image. It compresses the image to a temp file and has the use case
 * upload it for an image key and a mask key. It then erases by those keys, blends the result into
 * the reloaded original and saves it.
 */
package app.editor.state

import android.net.Uri
import app.data.AppConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope

class FileEraseJob(private val useCase: FileEraseUseCase) : suspend (CoroutineScope) -> Uri? {

    override suspend fun invoke(scope: CoroutineScope): Uri? {
        val maxSize = AppConfig.maxImageSize()
        val file = useCase.imageStore.createTempFile()
        val uri = (useCase.params as FileEraseParams).imageUri
        useCase.imageStore.compressToFile(uri, maxSize, file)

        val uploaded = useCase.prepareFile(file) as Pair<*, *>
        val imageKey = uploaded.first as String
        val maskKey = uploaded.second as String

        // A missing erased or original bitmap makes the job return null rather than throw.
        val erasedBitmap = useCase.eraseImage(imageKey, maskKey) ?: return null
        val original = useCase.imageStore.loadBitmap(uri) ?: return null

        // Blend the erased result into the original image using the mask
        val merged = useCase.api.applyMask(maskKey, original, erasedBitmap)

        return merged?.let {
            val savedPath = useCase.imageStore.saveBitmap(it)
            if (savedPath != null) {
                it.recycle()
                Uri.fromFile(File(savedPath))
            } else null
        }
    }
}
