package ixvelio.app.remove.screen.aihair

import android.graphics.Bitmap
import android.net.Uri
import app.billing.ImageUtils
import app.preferences.AppPreferences
import com.facebook.internal.L_2
import ixvelio.app.remove.network.model.AIHairTransformResponse
import ixvelio.app.remove.network.model.CustomResult
import java.io.File
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import okhttp3.MultipartBody
import Te.ImageActionHandler

/** Path of the editor's working copy of the picked image. */
internal fun ImageUtils.getTempImagePath(): String = tempImagePath

/** The file sent as `input_image`: the working copy the picked image was prepared into. */
internal fun ImageUtils.inputImageFile(): File = getTempImageFile()

/** Saves [bitmap] as a new JPEG in the images folder; its path, or null when writing failed. */
internal fun ImageUtils.saveBitmap(bitmap: Bitmap): String? = saveTempBitmap(bitmap, "hair")

/** Prepares the image at [uri] (or [file]) for [service] as the working copy. */
internal suspend fun ImageActionHandler.prepareInput(service: String, uri: Uri, file: File?) {
    processImage(service, uri, file)
}

/** Loads the styles the server offers; a failure is reported with the network error of its code. */
internal suspend fun HairViewModel.loadStyles() {
    when (val response = L_2.j0 { galtaVikApi.getHairStyles() }) {
        is CustomResult.Success ->
            uiState.update { it.copy(styles = response.data.data?.styles.orEmpty(), stylesFailed = false) }
        is CustomResult.Error -> {
            uiState.update { it.copy(stylesFailed = true) }
            sendNetworkError(response.errorCode, null)
        }
    }
}

/** Shows the result already made for the style each time another style is picked. */
internal suspend fun HairViewModel.observeResults() {
    uiState.map { it.selectedStyle }.distinctUntilChanged().collect { style ->
        val cached = style?.let { resultsByStyle[it] }
        if (cached != null) {
            uiState.update { it.copy(currentResult = cached) }
        }
    }
}

/** Keeps the unlock offer in step with the subscription: it is shown while none is active. */
internal suspend fun HairViewModel.observeSession() {
    AppPreferences.combinedCounterFlow().collect { subscribed ->
        uiState.update { it.copy(isPaywallVisible = !subscribed) }
    }
}

/**
 * Sends one hair transform: the image as its server id ([imageId]) when one is known, otherwise as
 * the uploaded [file], with the [style] part.
 */
internal suspend fun HairViewModel.processHairRequest(
    imageId: MultipartBody.Part?,
    file: MultipartBody.Part?,
    style: MultipartBody.Part,
): AIHairTransformResponse =
    galtaVikApi.postHairTransform(null, requireNotNull(imageId ?: file), style)
