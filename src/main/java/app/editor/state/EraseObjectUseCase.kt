/*
 * Erases objects from an image through the erase API. execute runs EraseObjectJob with this use
 * case on the IO dispatcher. eraseObject turns the API result into a bitmap plus an optional mask
 * string, and throws when the API reports an error or returns no bitmap.
 */
package app.editor.state

import app.config.BaseProcessor
import app.billing.EraseApi
import app.billing.ImageUtils
import app.model.UploadScanRequest
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult

class EraseObjectUseCase(
    val api: EraseApi,
    val imageStore: ImageUtils,
    params: EraseObjectParams
) : BaseProcessor<EraseObjectParams>(params) {

    override suspend fun execute(): Any? {
        return withContext(Dispatchers.IO, EraseObjectJob(this))
    }

    suspend fun eraseObject(request: UploadScanRequest): Pair<Bitmap, String?> {
        // Only the label, flow, masks and source Uri come from the request.
        val result = api.erase(
            false,
            request.label,
            request.label,
            null,
            request.flow,
            null,
            request.masks,
            request.sourceUri,
            emptyList(),
            null,
            null
        )

        // A success without a bitmap is handled as an error, so callers get either a non-null
        // bitmap or an exception, while the mask part may still be null.
        return when (result) {
            is CustomResult.Success -> {
                val bitmap = result.data.bitmap
                if (bitmap != null ) {
                    val result2 = result.data.response.editedImage?.mask
                    Pair(bitmap, result2)
                }else{
                    throw Exception("Bitmap is null")
                }
            }
            is CustomResult.Error -> throw result.exception
        }
    }

    companion object {
        /** [eraseObject] of [useCase], the static entry its continuation frame (ResolveCoroutine) calls. */
        @JvmStatic
        suspend fun eraseObject(useCase: EraseObjectUseCase, request: UploadScanRequest): Pair<Bitmap, String?> =
            useCase.eraseObject(request)
    }
}
