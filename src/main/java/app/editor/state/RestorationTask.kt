/*
 * Restores the image behind the input Uri on the IO dispatcher. It copies the image into a temp
 * file at a width that depends on billing support, then sends the file to the restore endpoint and
 * decodes the base64 image that comes back. The decoded bitmap is saved to another temp file, and
 * that file's Uri is returned. The result is null when there is no image or the save fails, and an
 * error result from the API is thrown. The companion exposes fetchRestoredImage in static form.
 */
package app.editor.state

import android.graphics.Bitmap
import android.net.Uri
import app.api.GaltaVikApi
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.config.BaseTask
import app.constants.ApiConst
import app.image.BitmapDecoder
import app.preferences.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import ixvelio.app.remove.network.model.CustomResult

class RestorationTask(
    private val imageUtils: ImageUtils,
    private val galtaVikApi: GaltaVikApi,
    input: RestorationInput
) : BaseTask(input) {

    override suspend fun execute(): Any? {
        return withContext(Dispatchers.IO) {
            // Billing-supported users get the premium dimension and others get the free one; both
            // come from the remote restoration config.
            val width = if (AppPreferences.isBillingSupported()) {
                RemoteConfig.getRestorationConfig().premiumDimension
            } else {
                RemoteConfig.getRestorationConfig().freeDimension
            }

            val outputFile = ImageUtils.getAssistantTempFile()

            ImageUtils.copyUriToFileDefault(imageUtils, (input as RestorationInput).inputUri, width, outputFile)

            val result = fetchRestoredImage(outputFile)

            if (result != null) {
                val restoredImageFile = ImageUtils.saveTempBitmapWithDefaults(imageUtils, result)
                if (restoredImageFile != null) {
                    // The bitmap is recycled only once saving has returned a path.
                    result.recycle()
                    Uri.fromFile(File(restoredImageFile))
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    private suspend fun fetchRestoredImage(file: File): Bitmap? {
        val imagePart = kotlin.jvm.internal.l_2.u0(file, ApiConst.FILE)
        val result = com.facebook.internal.L_2.j0 {
            galtaVikApi.restore(imagePart)
        }
        // A missing outputImage or image string gives null rather than an error.
        return when (result) {
            is CustomResult.Success -> result.data.outputImage?.image?.let { BitmapDecoder.decodeBase64(it) }
            is CustomResult.Error -> throw result.exception
        }
    }

    companion object {
        /** [fetchRestoredImage] of [task] in the static form its continuation frame (ClearCoroutine) re-enters it by. */
        @JvmStatic
        suspend fun fetchRestoredImage(task: RestorationTask, file: File): Bitmap? = task.fetchRestoredImage(file)
    }
}
