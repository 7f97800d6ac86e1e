package app.editor

import android.graphics.Bitmap
import android.net.Uri
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.billing.saveLargeTempImage

/**
 * Loads the picture the text detection works on into [viewModel]'s image repository: [inputUri],
 * else the editor's current image, scaled down to the configured image size.
 */
fun loadInputBitmap(viewModel: EditorViewModel, inputUri: Uri?) {
    val uri = inputUri ?: viewModel.uiState.value.uri
    viewModel.imageRepository.setCurrentBitmap(ImageUtils.decodeSampledBitmap(uri, RemoteConfig.maxImageSize()))
    // The erase's export lays the erased text on this picture at its own size.
    saveLargeTempImage(uri)
}

/**
 * On-device text check of [bitmap] (else of the picture at [uri]): true when the classifier finds
 * text or cannot tell (see DetectTextRegionsTask); false when there is no picture to check.
 */
suspend fun detectTextBitmap(viewModel: EditorViewModel, uri: Uri?, bitmap: Bitmap?): Boolean {
    val picture = bitmap ?: uri?.let { ImageUtils.decodeSampledBitmap(it, RemoteConfig.maxImageSize()) } ?: return false
    return DetectTextRegionsTask(viewModel, picture).run()
}
