package bgremoval

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.util.Base64
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.export.ExportFailure
import app.remove.premium.SubscriptionViewModel
import errorstate.ReloadError
import errorstate.RetryableError
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import java.io.File
import java.io.IOException

/**
 * Cuts the subject out of a picture for a template: the picture is loaded (and shown as
 * [loadedBitmap]), sent to the background-removal service, and the cut-out, its mask and the
 * subject's box are published as [removedImage]. Failures are sent as messages: no connection as
 * [RetryableError], a server failure as [ReloadError], no cut-out in the answer as [ResultReady],
 * a picture that can't be read as [ExportFailure].
 */
class RemoveBackgroundViewModel(application: Application) : SubscriptionViewModel(
    ImageUtils,
    KoinJavaComponent.get(BillingManager::class.java),
    application,
    KoinJavaComponent.get(AiSkinApi::class.java),
) {
    private val api: AiSkinApi = KoinJavaComponent.get(AiSkinApi::class.java)

    private val loaded = MutableStateFlow<Bitmap?>(null)
    val loadedBitmap: StateFlow<Bitmap?> = loaded.asStateFlow()

    val removedImageState = MutableStateFlow<RemovedImageData?>(null)
    val removedImage: StateFlow<RemovedImageData?> = removedImageState.asStateFlow()

    /** The picture being cut out, once loaded. */
    var bitmap: Bitmap? = null
        private set

    /** The picture's own uri (a local copy), once loaded. */
    var imageUri: Uri? = null
        private set

    suspend fun removeBackground(uri: Uri) {
        val source = withContext(Dispatchers.IO) { ImageUtils.decodeSampledBitmap(uri, MAX_SIZE) } ?: run {
            sendEvent(ExportFailure())
            return
        }
        bitmap = source
        loaded.value = source
        val originUri = withContext(Dispatchers.IO) {
            ImageUtils.saveTempBitmapToUri(source, "origin", Bitmap.CompressFormat.JPEG)
        } ?: run {
            sendEvent(ResultReady())
            return
        }
        imageUri = originUri

        val output = try {
            withContext(Dispatchers.IO) {
                val file = File(originUri.path ?: return@withContext null)
                val part = MultipartBody.Part.createFormData(
                    "input_image", file.name, file.asRequestBody("image/jpeg".toMediaType())
                )
                api.removeBg(part).outputImage
            }
        } catch (e: IOException) {
            sendEvent(RetryableError())
            return
        } catch (e: HttpException) {
            sendEvent(if (e.code() >= 500) ReloadError() else RetryableError())
            return
        }
        val cutOut = output?.let { decodeBase64(it) }
        if (cutOut == null) {
            sendEvent(ResultReady())
            return
        }
        removedImageState.value = withContext(Dispatchers.Default) { buildResult(originUri, source, cutOut) }
    }

    private fun decodeBase64(data: String): Bitmap? = runCatching {
        val bytes = Base64.decode(data.substringAfter("base64,"), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }.getOrNull()

    /** Saves the cut-out and its alpha mask and measures the subject's box. */
    private fun buildResult(originUri: Uri, source: Bitmap, cutOut: Bitmap): RemovedImageData? {
        val cut = imaging.cutOutMask(cutOut, source.width, source.height)
        val scaled = cut.scaled
        val maskBitmap = cut.mask
        val width = scaled.width
        val height = scaled.height
        val rmbgUri = ImageUtils.saveTempBitmapToUri(scaled, "rmbg", Bitmap.CompressFormat.PNG) ?: return null
        val maskUri = ImageUtils.saveTempBitmapToUri(maskBitmap, "mask", Bitmap.CompressFormat.PNG) ?: return null
        val originBox = Rect(0, 0, width, height)
        val objectBox = cut.box ?: originBox
        return RemovedImageData(
            originUri = originUri,
            maskUri = maskUri,
            rmbgUri = rmbgUri,
            objecturi = rmbgUri,
            objectMaskUri = maskUri,
            originBox = originBox,
            objectBox = objectBox,
            label = "",
            assetUri = originUri,
        )
    }

    private companion object {
        const val MAX_SIZE = 1536
    }
}
