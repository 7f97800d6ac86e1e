package app.removeobj.ui

import app.billing.ImageUtils
import app.billing.RemoteConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the picked image into the remove-object screen's preview. */
class LoadImageTask(
    private val viewModel: RemoveObjectViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = withContext(Dispatchers.IO) {
            ImageUtils.decodeSampledBitmap(viewModel.imageUri, RemoteConfig.maxImageSize())
        }
        viewModel.updatePreviewBitmap(bitmap)
    }
}
