package app.removeobj.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import app.analytics.AnalyticsHolder
import app.billing.ImageUtils
import app.billing.RemoteConfig
import imaging.BitmapDecoder
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The selected object ids an erase sends (the erase step's `strokes`). */
typealias Stroke = String

/** The step a failed erase leaves to retry. */
object RemoveMode

/** The step a failed export leaves to retry: the export at [quality]. */
class RetryCoroutine(val quality: EditorScreenState)

/** Which step an error came from. */
enum class ErrorKind {
    SCAN_OBJECTS,
}

/** The image of the history page whose image id is [maskId], or null (none, or the picked photo). */
fun ObjectMaskLoader(viewModel: RemoveObjectViewModel, maskId: String): Bitmap? {
    if (maskId.isEmpty()) return null
    val history = viewModel.history
    val page = (history.undoStack + history.redoStack).firstOrNull { it.imageId == maskId } ?: return null
    return page.imageUrl?.let { BitmapDecoder.decodeBase64(it) }
}

/** Uploads the picked photo for an erase session, which becomes the screen's session. */
class RemoveObjectUploader(private val viewModel: RemoveObjectViewModel) {
    suspend fun upload(service: String, uri: Uri, extra: Any?) {
        val file = ImageUtils.createTempImageFile()
        withContext(Dispatchers.IO) { ImageUtils.compressUriToFile(uri, RemoteConfig.maxImageSize(), file) }
        val result = viewModel.sessionStore.uploadImage(file)
        if (result is CustomResult.Success) viewModel.sessionId = result.data.uuid
    }
}

/** Logs the photo an erase session starts from. */
object RemoveObjectAnalytics {
    fun track(service: String, uri: Uri, extra: Any?) {
        AnalyticsHolder.getInstance().logEvent(
            "EDITOR_START_SESSION",
            Bundle().apply {
                putString("service", service)
                putString("source", uri.scheme)
            },
        )
    }
}
