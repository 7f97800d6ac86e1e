/*
 * Runs one hair transform for a style and writes the outcome into the view model's state. It sends
 * the known image id if there is one, and otherwise prepares the input image and sends it as a
 * file. On success the output image is decoded, saved to a file, shown through `putResult`, and
 * cached per style. On error it picks between a rate-limit countdown, a limit-reached event and a
 * retryable network error.
 */
package ixvelio.app.remove.screen.aihair

import analytics.AnalyticsHolder
import com.bumptech.glide.c_2
import com.facebook.internal.L_2
import common.AppContextHolder
import event.LoadingMessage
import form.FormParts
import imaging.BitmapDecoder
import kotlin.jvm.internal.l_2
import kotlinx.coroutines.flow.update
import app.preferences.AppPreferences
import ixvelio.app.remove.data.AIHairStyle
import ixvelio.app.remove.network.model.AIHairTransformResponse
import ixvelio.app.remove.network.model.CustomResult

suspend fun HairViewModel.transformHair(style: AIHairStyle) {
    // Setting `loading` first blocks further `processSelectedStyle` calls until `putResult` or
    // `resetProcessing` clears it.
    uiState.update { it.copy(loading = LoadingMessage(2132018433), isFailed = false) }

    // An empty `imageId` counts as absent because of `ifEmpty { null }`.
    val textSelected = uiState.value.imageId.ifEmpty { null }?.let { FormParts.textPart("image_id", it) }
    // The input image is only uploaded when no image id is known yet
    val fileSelected = if (textSelected != null) {
        null
    } else {
        imageUploader.prepareInput("hair_ai", inputUri, null)
        l_2.u0(imageUtils.inputImageFile(), "input_image")
    }
    // A style without `styleId` is sent as an empty string.
    val stylePart = FormParts.textPart("style", style.styleId ?: "")
    val response = L_2.j0 { processHairRequest(textSelected, fileSelected, stylePart) }
    when (response) {
        is CustomResult.Success -> {
            val transform: AIHairTransformResponse = response.data
            val bitmap = transform.outputImage?.let { BitmapDecoder.decode(context, it) }
            // A missing output image or a failed decode reports error 1400 with a retry and
            // returns early, so the analytics event at the end is not logged.
            if (bitmap == null) {
                sendNetworkError(1400, RetryHairTransform)
                resetProcessing()
                return
            }
            // A failed save leaves an empty path. The bitmap is recycled after saving, so it must
            // not be used below.
            val filePath = imageUtils.saveBitmap(bitmap).orEmpty()
            bitmap.recycle()

            val imageId = transform.imageId.orEmpty()
            val result = AiHairResult(
                style = style,
                imagePath = filePath,
                imageId = imageId
            )
            // The refresh tooltip shows until the preference "IS_ANIME_REFRESH_TOOLTIP_SHOWED"
            // becomes true; it defaults to false, so it shows.
            putResult(
                result,
                imageId,
                !AppPreferences.getBoolean(AppContextHolder.appContext(), "IS_ANIME_REFRESH_TOOLTIP_SHOWED", false)
            )
            // Caching after `putResult` lets a later selection of this style reuse the result
            // without a request.
            resultsByStyle[style] = result
            setProductId("hair_ai")
        }

        is CustomResult.Error -> {
            // Resetting before branching leaves every error with `loading` cleared and `isFailed`
            // true.
            resetProcessing()
            // A 429 without `retryAfter` falls through to the checks below.
            if (response.statusCode == 429 &&
                response.retryAfter != null
            ) {
                uiState.update { it.copy(rateLimitSeconds = response.retryAfter) }

            } else if (response.errorMessage?.errorCode in listOf(400001, 400002)) {
                sendEvent(LimitReachedEvent)
            } else {
                sendNetworkError(response.errorCode, RetryHairTransform)
            }
        }
    }
    // Logged after both a success and an API error; the quality value is always "super".
    AnalyticsHolder.get().logEvent(
        "ANIME_EDITOR_TRANSFORM_IMAGE",
        c_2.j("style_id" to (style.styleId ?: ""), "quality" to "super")
    )
}
