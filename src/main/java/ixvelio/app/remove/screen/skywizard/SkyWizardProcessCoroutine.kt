/*
 * Runs one sky-mask request by clearing any earlier error, showing a loading message and sending
 * the chosen input image to the repository. A success with an output image is decoded from base64
 * into maskBitmap, an error sets hasError and queues DismissErrorAction after a delay of 1400, and
 * loading is hidden afterwards.
 */
package ixvelio.app.remove.screen.skywizard

import com.facebook.internal.L_2
import app.util2.BitmapDecoder
import java.io.File
import kotlin.jvm.internal.l_2
import kotlinx.coroutines.flow.update
import paths.PathUtil
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

internal suspend fun SkyWizardViewModel.processCoroutine() {
    _uiState.update { it.copy(hasError = false) }
    showLoading(R.string.be_removing_background)

    // Uses be_input_image_temp.jpg from the images directory when it exists, and otherwise falls
    // back to the storage's temp image file.
    val inputFile = File(PathUtil.join(fileStorage.getImagesDirectory(), "be_input_image_temp.jpg")).takeIf { it.exists() }
            ?: fileStorage.getTempImageFile()
    val filePart = l_2.u0(inputFile, "input_image")

    // Upload the input image and request its sky mask
    val result = L_2.j0 { repository.getSkyMask(filePart) }

    when (result) {
        is CustomResult.Success -> {
            val outputImage = result.data.outputImage
            // A success without an output image leaves maskBitmap unchanged and raises no error.
            if (outputImage != null) {
                val resultBitmap = BitmapDecoder.decodeBase64ToBitmap(context, outputImage)
                _uiState.update { it.copy(maskBitmap = resultBitmap) }
            }
        }
        is CustomResult.Error -> {
            _uiState.update { it.copy(hasError = true) }
            runAfterDelay(1400, DismissErrorAction)
        }
    }

    hideLoading()
}
