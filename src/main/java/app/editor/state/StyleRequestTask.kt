package app.editor.state

import android.graphics.Bitmap
import app.api.GaltaVikApi
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.config.BaseTask
import app.image.BitmapDecoder
import app.network.MultipartUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import ixvelio.app.remove.network.model.CustomResult

/**
 * input is cast to TaskCallback in run, so the listener must supply inputUri and styleId.
 */
class StyleRequestTask(
    private val imageUtils: ImageUtils,
    private val galtaVikApi: GaltaVikApi,
    listener: TaskCallback
) : BaseTask(listener) {

    override suspend fun execute(): Any? {
        // Copying, upload and decoding all happen on the IO dispatcher; the decoded bitmap,
        // possibly null, is the task's result.
        val bitmap = withContext(Dispatchers.IO) {
            val callback = input as TaskCallback
            val file = ImageUtils.getAssistantTempFile()
            ImageUtils.copyUriToFileDefault(
                imageUtils,
                callback.inputUri,
                RemoteConfig.getDefaultDimension(),
                file
            )
            sendStyleRequest(file, callback.styleId)
        }
        return bitmap
    }

    /** The image store under the name [DownloadAndSaveJob] reads it by. */
    val imageStore: ImageUtils get() = imageUtils

    /** [sendStyleRequest] under the name [DownloadAndSaveJob] calls it by: the styled bitmap of [file], or null. */
    suspend fun requestStyle(file: File, styleId: String): Bitmap? = sendStyleRequest(file, styleId)

    // Upload the image with the style id and decode the returned image
    private suspend fun sendStyleRequest(
        file: File,
        styleId: String
    ): Bitmap? {
        // The file is sent under the part name "image", alongside a style_id form part.
        val imagePart = kotlin.jvm.internal.l_2.u0(file, "image")
        val stylePart = MultipartUtils.formPart("style_id", styleId)
        val requestFile = com.facebook.internal.L_2.i0 {
            galtaVikApi.retouch(imagePart, null, stylePart)
        }
        // An error result throws; a success decodes the base64 image field into a bitmap.
        return when (requestFile) {
            is CustomResult.Success -> BitmapDecoder.decodeBase64(requestFile.data.image)
            is CustomResult.Error -> throw requestFile.exception
        }
    }

    companion object {
        /** [sendStyleRequest] of [task], the static entry its continuation frame (ReloadCoroutine) calls. */
        @JvmStatic
        suspend fun sendStyleRequest(task: StyleRequestTask, file: File, styleId: String): Bitmap? =
            task.sendStyleRequest(file, styleId)
    }
}
