/*
 * Retouches one image for a layer and reports progress through the view model's resultState. The
 * state becomes Loading first, then ErrorResult if the call fails, or SuccessResult with the saved
 * uri. The retouched image is decoded, saved as a temporary PNG and uploaded if needed.
 */
package app.editor.callbacks

import android.graphics.Bitmap
import android.net.Uri
import imaging.BitmapDecoder
import kotlinx.coroutines.flow.update

class RetouchAndSaveTask(
    private val viewModel: RemoveBackgroundViewModel,
    private val uri: Uri,
    private val layerId: Int
) {
    suspend fun run() {
        val state = viewModel.resultState

        state.update { Loading }

        val response = runCatching {
            viewModel.repository.retouch(uri)
        }.onFailure { error ->
            state.update {
                ErrorResult(
                    layerId = layerId,
                    throwable = error
                )
            }
            // Returning here keeps the error state in place. A null response also returns, which
            // leaves the state at Loading.
            return
        }.getOrNull() ?: return

        val uriSaved = BitmapDecoder
            .decode(response.image)
            .let {
                viewModel.imageUtils.saveTempBitmapToUri(
                    bitmap = it,
                    compressFormat = Bitmap.CompressFormat.PNG
                )
            }
            ?.let { uri ->
                viewModel.uploadIfNeeded(uri)
            }

        // The uri may be null if saving or uploading yielded null, and success is still reported
        // in that case.
        state.update {
            SuccessResult(
                layerId = layerId,
                uri = uriSaved
            )
        }
    }

}

/** The view model's image helper (the one it was built with), which saves results to files. */
internal val RemoveBackgroundViewModel.imageUtils: app.billing.ImageUtils
    get() = bitmapHandler
