/*
 * Runs one style transform. It shows progress, then sends either the known image id or a freshly
 * uploaded input image along with the chosen style. On success it decodes, saves and shows the
 * returned image and caches it for that style. Errors reset the transform state and go one of
 * three ways: a rate-limit wait into state, a display event for two error codes, or the generic
 * handler. An analytics event is logged after either outcome, except when the output image is
 * missing, which returns early.
 */
package ixvelio.app.remove.screen.aiart

import Hc.F_2
import com.facebook.internal.L_2
import core.AppContextHolder
import events.ExportErrorEvent
import imaging.BitmapDecoder
import kotlinx.coroutines.flow.update
import multipart.FieldFactory
import app.preferences.AppPreferences
import ixvelio.app.remove.R
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.network.model.AnimeResponse
import ixvelio.app.remove.network.model.CustomResult

class AiArtTransformLambda(private val viewModel: AiArtViewModel, private val style: AnimeEffect) {
    suspend operator fun invoke() {
        viewModel.state.update {
            it.copy(
                progressLoading = ExportErrorEvent(R.string.styling_progress),
                hasError = false
            )
        }

        // An empty id counts as unknown, so the image is uploaded instead.
        val imageId = viewModel.state.value.imageId.ifEmpty { null }
        val imageIdPart = imageId?.let { FieldFactory.create("image_id", it) }
        // The image is only uploaded when no server-side image id is known yet
        val inputImagePart: F_2? = if (imageIdPart != null) null else run {
            viewModel.repository.upload(
                "anime", viewModel.currentInputUri(), null
            )
            kotlin.jvm.internal.l_2.u0(
                viewModel.imageLoader.getTempImageFile(), "input_image"
            )
        }
        // A missing style id is sent as an empty string.
        val stylePart = FieldFactory.create("style", style.styleId ?: "")
        // This matches the quality value logged at the end.
        val runConfigPart = FieldFactory.create("run_config", "super")
        val nResultsPart = FieldFactory.create("n_results", "1")

        when (val result = L_2.j0 {
            viewModel.api.processImage(
                imageIdPart, inputImagePart, stylePart, runConfigPart, nResultsPart
            )
        }) {
            is CustomResult.Success -> {
                val img: AnimeResponse = result.data
                val imageStr = img.outputImage
                val bitmap = imageStr?.let {
                    BitmapDecoder.decodeImage(
                        viewModel.context, it
                    )
                }
                // A missing output image or one that fails to decode is reported with code 1400,
                // and the early return also skips the analytics event.
                if (bitmap == null) {
                    viewModel.handleError(1400, AiArtErrorType.GENERIC)
                    viewModel.resetTransformState()
                    return
                }
                // If saving fails, the result keeps an empty path. The bitmap is recycled right
                // after this, so it must not be used past that line.
                val savedPath = viewModel.imageLoader.saveTempBitmap(bitmap) ?: ""
                bitmap.recycle()
                val resultId = img.imageId ?: ""
                val animeResult = AiArtResult(style, savedPath, resultId)
                // The refresh tooltip shows for as long as this preference flag is unset.
                val showTooltip = !AppPreferences.getBooleanPref(
                    AppContextHolder.getContext(), "IS_ANIME_REFRESH_TOOLTIP_SHOWED", false
                )
                viewModel.showResult(animeResult, resultId, showTooltip)
                // Stores the result keyed by this style, replacing any earlier result for it.
                viewModel.resultCache[style] = animeResult
                viewModel.refreshHistory("anime")
            }

            is CustomResult.Error<*> -> {
                viewModel.resetTransformState()
                // A 429 takes the rate-limit path only when the server gave a retry time; without
                // one it falls through to the error-code checks.
                if (result.statusCode == 429 && result.retryAfter != null) {
                    // ratelimit
                    viewModel.state.update {
                        it.copy(
                            retryAfter = result.retryAfter
                        )
                    }

                } else if (listOf(
                        400001, 400002
                    ).contains(result.errorMessage?.errorCode)
                ) {
                    // Reached when the error body carries code 400001 or 400002, instead of the
                    // generic handler.
                    viewModel.emitEvent(AiArtErrorEvent.DISPLAY)
                } else {
                    viewModel.handleError(result.errorCode, AiArtErrorType.GENERIC)
                }
            }
        }

        // Reached after a success and after an API error alike.
        val styleIdValue = style.styleId ?: ""
        val bundle = com.bumptech.glide.c_2.j("style_id" to styleIdValue, "quality" to "super")
        // The event name and bundle keys are fixed strings, and quality always reads super, like
        // run_config.
        n8.a_2.a().a.zzy("ANIME_EDITOR_TRANSFORM_IMAGE", bundle)
    }
}
