package app.editor.state

import android.graphics.Bitmap
import app.api.GaltaVikApi
import app.billing.ImageUtils
import app.config.BaseProcessor
import app.image.BitmapDecoder
import com.facebook.internal.L_2
import ixvelio.app.remove.network.model.CustomResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The restyle tool's processor (ProcessorFactory "restyle"): [RestyleUriJob] copies the picked image,
 * has it restyled through [fetchStyledBitmap] and saves the result.
 */
class BackgroundItemBinding(
    val imageUtils: ImageUtils,
    val api: GaltaVikApi,
    input: Restyle,
) : BaseProcessor<Restyle>(input) {

    /** Sends [file] with [styleId] to the restyle endpoint; the decoded image, or null when none came back. */
    suspend fun fetchStyledBitmap(styleId: String, file: File): Bitmap? {
        // An error result is rethrown so the failure reaches the caller of execute.
        return when (val result = L_2.i0 { uploadStyleRequest(file, styleId) }) {
            is CustomResult.Success -> BitmapDecoder.decodeBase64(result.data.image)
            is CustomResult.Error -> throw result.exception
        }
    }

    override suspend fun execute(): Any? = withContext(Dispatchers.IO) { RestyleUriJob(this@BackgroundItemBinding).invoke(this) }

    /** Runs the tool and fetches its result (the frame ToolsCoroutine re-enters it by this name): the saved image's Uri, or null. */
    suspend fun fetchResult(): Any? = execute()

    companion object {
        /** [fetchStyledBitmap] of [binding] in the static form its continuation frame (FileCoroutine) re-enters it by. */
        @JvmStatic
        suspend fun processFile(binding: BackgroundItemBinding, styleId: String, file: File): Bitmap? =
            binding.fetchStyledBitmap(styleId, file)
    }
}
