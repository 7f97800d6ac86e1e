/*
 * Removes an image's background by uploading it to GaltaVikApi, applying the returned mask to the
 * local image and saving the result as a PNG. execute picks a size limit by billing support and
 * copies the input into a temp file. Both the mask (from removeBackground) and the original are
 * then read from that same temp file. If either bitmap is missing, the untouched input Uri is
 * returned. If compositing or saving fails, the result is null.
 */
package app.editor.state

import android.graphics.Bitmap
import android.net.Uri
import app.billing.BitmapRepository
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.config.BaseProcessor
import app.network.GaltaVikApi
import app.preferences.AppPreferences
import app.util.BitmapDecoder
import com.facebook.internal.L_2
import kotlin.jvm.internal.l_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RemoveBackgroundResponse
import java.io.File

public class BackgroundRemovalRepository(
    @JvmField
    public final val compositor: BitmapRepository,
    @JvmField
    public final val api: GaltaVikApi,
    @JvmField
    public final val imageStore: ImageUtils,
    input: RemoveBgInput
) : BaseProcessor<RemoveBgInput>(input) {
    private suspend fun removeBackground(file: File): Bitmap? {
        val filePart = l_2.u0(file, "input_image")
        val apiResult = L_2.j0 {
            api.removeBg(filePart)
        }
        val response = when (apiResult) {
            is CustomResult.Success -> apiResult.data as RemoveBackgroundResponse
            is CustomResult.Error -> throw apiResult.exception
        }
        return BitmapDecoder.decode(response.outputImage ?: return null)
    }

    public override suspend fun execute(): Uri? = withContext(Dispatchers.IO) {
        // The premium dimension applies when billing is supported and the free one otherwise; only
        // the taken branch reads RemoteConfig.
        val maxDimension = if (AppPreferences.isBillingSupported()) RemoteConfig.imageDimensions().premiumDimension else RemoteConfig.imageDimensions().freeDimension
        val tempFile = imageStore.getAssistantTempFile()
        imageStore.copyUriToFileDefault(input.inputUri, maxDimension, tempFile)
        val maskBitmap = removeBackground(tempFile)
        // The original is reloaded from the temp file, not from input.inputUri, so it is the same
        // image the server received.
        val originalBitmap = imageStore.loadBitmapFromUri(Uri.fromFile(tempFile))

        // A missing mask or original returns the input Uri, so callers get the unprocessed image
        // here, whereas a failed composite below gives null.
        if (maskBitmap == null || originalBitmap == null) {
            return@withContext input.inputUri
        }

        val resultBitmap = compositor.applyMask(originalBitmap, maskBitmap)

        return@withContext if (resultBitmap != null) {
            // PNG is requested explicitly, a format that keeps the alpha channel, unlike the null
            // format the anime and erase paths pass.
            val path = imageStore.saveTempBitmapWithDefaults(resultBitmap, Bitmap.CompressFormat.PNG, 2)
            if (path != null) {
                resultBitmap.recycle()
                Uri.fromFile(File(path))
            } else {
                null
            }
        } else {
            null
        }
    }

    public companion object {
        /** [removeBackground] of [repository] in the static form its continuation frame (CacheCoroutine) re-enters it by. */
        @JvmStatic
        public suspend fun removeBackground(repository: BackgroundRemovalRepository, file: File): Bitmap? =
            repository.removeBackground(file)
    }
}
