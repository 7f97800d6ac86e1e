/*
 * Turns a picked image into a restyled-hair image through the remote hair API. On the IO
 * dispatcher, execute writes a compressed copy of the image to a temp file. transformImage uploads
 * that copy with a style id and decodes the returned image. If the id is empty, transformImage
 * first asks the server for its style list. execute then saves the bitmap to a temp file and
 * returns that file's Uri.
 */
package app.editor.state

import android.graphics.Bitmap
import android.net.Uri
import api.ApiFields
import app.billing.ImageUtils
import app.billing.RemoteConfig
import com.facebook.internal.L_2
import config.BaseProcessor
import app.core.CodedException
import imaging.BitmapDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remote.AiSkinApi
import ixvelio.app.remove.network.model.CustomResult
import java.io.File
import kotlin.jvm.internal.l_2

class HairAiProcessor(
    private val imageStore: ImageUtils,
    private val hairApi: AiSkinApi,
    input: HairAi
) : BaseProcessor(input) {

    override suspend fun execute(): Any? = withContext(Dispatchers.IO) {
        val data = input as HairAi
        // Falls back to 1280 when the configured limit is not positive.
        val maxSize = RemoteConfig.maxImageSize().takeIf { it > 0 } ?: 1280

        val workFile = ImageUtils.getAssistantTempFile()
        // The upload reads this compressed copy in workFile, not the original uri.
        ImageUtils.compressUriToFile(data.inputUri, maxSize, workFile)

        val resultBitmap = transformImage(data.styleId.orEmpty(), workFile)
        // A missing output image or a failed save gives null instead of a Uri. The bitmap is
        // recycled only after a successful save.
        resultBitmap?.let {
            val path = ImageUtils.saveTempBitmapWithDefaults(imageStore, it, null, 6)
            if (path != null) {
                it.recycle()
                Uri.fromFile(File(path))
            } else null
        }
    }

    private suspend fun transformImage(styleId: String, sourceFile: File): Bitmap? {
        val part = l_2.u0(sourceFile, "input_image")
        // An empty style id means the first style offered by the server.
        val targetStyle = styleId.ifEmpty { fetchDefaultStyleId() }
        val stylePart = ApiFields.toApiPart("style", targetStyle)

        val response = L_2.j0 {
            hairApi.postHairTransform(null, image = part, style = stylePart)
        }

        // A server error is rethrown as its own exception; any other non-success result becomes a
        // CodedException.
        return when (response) {
            is CustomResult.Success -> {
                // A success without an output image returns null, and execute passes that on as a
                // null result.
                response.data.outputImage?.let { BitmapDecoder.decode(it) }
            }

            is CustomResult.Error -> throw response.exception
            else -> throw CodedException(false, 5)
        }
    }

    suspend fun fetchDefaultStyleId(): String {
        val stylesResp = hairApi.getHairStyles()
        // Null data, null styles or an empty style list all give an empty string.
        return stylesResp.data?.styles?.firstOrNull()?.styleId.orEmpty()
    }

    companion object {
        /** [transformImage] in the static form its continuation frame (ExportCoroutine) re-enters it by. */
        @JvmStatic
        suspend fun transformImage(processor: HairAiProcessor, styleId: String, sourceFile: File): Bitmap? =
            processor.transformImage(styleId, sourceFile)
    }
}
