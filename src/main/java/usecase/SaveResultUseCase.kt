package usecase

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.util.Base64
import app.billing.ImageUtils
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import ixvelio.app.remove.network.model.RemoveBackgroundResponse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns a background removal answer for one picked photo into saved files: the cut-out, its alpha
 * mask, and both cropped to the subject's box.
 */
class SaveResultUseCase(val repository: ImageUtils) {

    /**
     * Saves the result of removing the background of [originalFile] (the cache copy of the gallery
     * photo [uri]) from [response]'s base64 image. Null when the answer holds no readable image,
     * the original cannot be decoded, the cut-out is fully transparent or a file cannot be saved.
     */
    suspend fun saveResult(uri: Uri, originalFile: File, response: RemoveBackgroundResponse): RemovedImageData? =
        withContext(Dispatchers.Default) {
            val cutOut = response.outputImage?.let { decodeBase64(it) } ?: return@withContext null
            val original = BitmapFactory.decodeFile(originalFile.path) ?: return@withContext null
            // The cut-out is laid over the original, so it takes the original's size.
            val cut = imaging.cutOutMask(cutOut, original.width, original.height)
            val scaled = cut.scaled
            val maskBitmap = cut.mask
            val width = scaled.width
            val height = scaled.height
            // Nothing opaque: no subject to keep.
            val objectBox = cut.box ?: return@withContext null
            val objectBitmap = Bitmap.createBitmap(scaled, objectBox.left, objectBox.top, objectBox.width(), objectBox.height())
            val objectMask = Bitmap.createBitmap(maskBitmap, objectBox.left, objectBox.top, objectBox.width(), objectBox.height())
            withContext(Dispatchers.IO) {
                val rmbgUri = repository.saveTempBitmapToUri(scaled, "rmbg", Bitmap.CompressFormat.PNG)
                val maskUri = repository.saveTempBitmapToUri(maskBitmap, "mask", Bitmap.CompressFormat.PNG)
                val objectUri = repository.saveTempBitmapToUri(objectBitmap, "object", Bitmap.CompressFormat.PNG)
                val objectMaskUri = repository.saveTempBitmapToUri(objectMask, "object_mask", Bitmap.CompressFormat.PNG)
                if (rmbgUri == null || maskUri == null || objectUri == null || objectMaskUri == null) {
                    null
                } else {
                    RemovedImageData(
                        originUri = Uri.fromFile(originalFile),
                        maskUri = maskUri,
                        rmbgUri = rmbgUri,
                        objecturi = objectUri,
                        objectMaskUri = objectMaskUri,
                        originBox = Rect(0, 0, width, height),
                        objectBox = objectBox,
                        assetUri = uri,
                    )
                }
            }
        }

    /** The bitmap in [data], a base64 image optionally prefixed by a data-URL header; null if unreadable. */
    private fun decodeBase64(data: String): Bitmap? = runCatching {
        val bytes = Base64.decode(data.substringAfter("base64,"), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }.getOrNull()
}
