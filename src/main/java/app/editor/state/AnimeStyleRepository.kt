/*
 * Sends an image to an anime-style endpoint of GaltaVikApi and saves the returned picture as a
 * temporary file. execute compresses the input Uri into a temp file on the IO dispatcher and hands
 * it to processImage. processImage builds the multipart request, asks fetchStyleId for a style
 * when none was given, and decodes the response image. A decoded bitmap is then saved and returned
 * as a file Uri. A missing image or a failed save yields a null Uri, while a CustomResult.Error is
 * rethrown as its exception.
 */
package app.editor.state

import android.graphics.Bitmap
import android.net.Uri
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.config.BaseProcessor
import app.network.GaltaVikApi
import app.util.BitmapDecoder
import com.facebook.internal.L_2
import com.google.android.material.bottomsheet.messages.SKsNjpStAhEcmK
import kotlin.jvm.internal.l_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import ixvelio.app.remove.network.model.AnimeResponse
import ixvelio.app.remove.network.model.CustomResult
import java.io.File

public class AnimeStyleRepository(
    @JvmField
    public final val imageStore: ImageUtils,
    @JvmField
    public final val api: GaltaVikApi,
    input: AnimeInput
) : BaseProcessor<AnimeInput>(input) {
    private suspend fun processImage(styleId: String, file: File): Bitmap? {
        // filterId is reassigned only when styleId is empty, so a given style is sent unchanged.
        var filterId = styleId
        val imagePart = l_2.u0(file, "input_image")
        // Without a requested style, use the first available anime effect
        if (styleId.isEmpty()) {
            filterId = fetchStyleId()
        }
        val stylePart = MultipartBody.Part.createFormData("style", filterId)
        val runConfigPart = MultipartBody.Part.createFormData("run_config", "super")
        val resultPart = MultipartBody.Part.createFormData("n_results", "1")
        val apiResult = L_2.j0 {
            api.requestAnime(null, imagePart, stylePart, runConfigPart, resultPart)
        }
        // An Error result ends the whole execute call with its exception rather than returning
        // null; a Success is cast to AnimeResponse.
        val response = when (apiResult) {
            is CustomResult.Success -> apiResult.data as AnimeResponse
            is CustomResult.Error -> throw apiResult.exception
        }
        // A response without outputImage returns null here, which execute turns into a null Uri.
        return BitmapDecoder.decode(response.outputImage ?: return null)
    }

    public suspend fun fetchStyleId(): String {
        val effectsList = api.getAnimeEffects().data
        // An empty or null effects list leads to the fallback constant on SKsNjpStAhEcmK, so this
        // never returns null.
        val firstEffect = effectsList?.firstOrNull()
        val styleId = firstEffect?.styleId
        return styleId ?: SKsNjpStAhEcmK.bcTBdqhkR
    }

    public override suspend fun execute(): Uri? = withContext(Dispatchers.IO) {
        val maxDim = RemoteConfig.animeConfig().maxDimension.toInt()
        val tempFile = imageStore.getAssistantTempFile()
        // A configured maxDimension of zero or less falls back to 1280, e.g. 0 becomes 1280 while
        // 2000 is passed as is.
        imageStore.compressUriToFile(input.inputUri, if (maxDim > 0) maxDim else 1280, tempFile)
        val bitmap = processImage(input.styleId, tempFile)
        return@withContext if (bitmap != null) {
            val path = imageStore.saveTempBitmapWithDefaults(bitmap, null, 6)
            if (path != null) {
                // The bitmap is recycled only after its pixels are written to path, since that
                // file is what gets returned.
                bitmap.recycle()
                Uri.fromFile(File(path))
            } else {
                null
            }
        } else {
            null
        }
    }

    public companion object {
        /** [processImage] of [repository] in the static form its continuation frame (UploadCoroutine) re-enters it by. */
        @JvmStatic
        public suspend fun processImage(repository: AnimeStyleRepository, styleId: String, file: File): Bitmap? =
            repository.processImage(styleId, file)
    }
}
