package passportremovebg

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.viewModelScope
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.SubscriptionViewModel
import errors.RetryableNetworkError
import errors.RetryableServerError
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import java.io.File
import java.io.IOException

/**
 * Background removal of the passport maker: the chosen photo is cut out by the removal service and
 * the cut-out becomes the result; with [setUseOriginal] on, the photo itself is the result.
 * No connection is reported as [RetryableNetworkError], a server failure as [RetryableServerError].
 */
class RemoveBackgroundViewModel(application: Application) : SubscriptionViewModel(
    ImageUtils,
    KoinJavaComponent.get(BillingManager::class.java),
    application,
    KoinJavaComponent.get(AiSkinApi::class.java),
) {
    /** The finished removal: [removeBackgroundResult] is what the editor receives. */
    class RemovedImgResult(val removeBackgroundResult: NorviTraRemovedImageData)

    private val api: AiSkinApi = KoinJavaComponent.get(AiSkinApi::class.java)

    private val usingOriginal = MutableStateFlow(false)
    val isUsingOriginal: StateFlow<Boolean> = usingOriginal.asStateFlow()

    private val toggles = MutableStateFlow(0)
    /** How many times the user has switched between the cut-out and the original photo. */
    val totalToggleCount: StateFlow<Int> = toggles.asStateFlow()

    private val result = MutableStateFlow<NorviTraRemovedImageData?>(null)
    /** The image the user will continue with, as it changes. */
    val removedImg: Flow<NorviTraRemovedImageData> = result.filterNotNull()

    private var originalUri: Uri? = null
    private var cutOutUri: Uri? = null

    val removedImgResult: RemovedImgResult?
        get() = result.value?.let { RemovedImgResult(it) }

    fun setUseOriginal(useOriginal: Boolean) {
        usingOriginal.value = useOriginal
        toggles.value = toggles.value + 1
        publish()
    }

    /** Cuts the subject out of the photo at [uri]; [template] is the document the photo is for. */
    fun runBackgroundRemoval(uri: Uri?, template: PassportTemplate) {
        if (uri == null) return
        viewModelScope.launch {
            val source = withContext(Dispatchers.IO) { ImageUtils.decodeSampledBitmap(uri, MAX_SIZE) } ?: return@launch
            cutOutUri = null
            originalUri = withContext(Dispatchers.IO) {
                ImageUtils.saveTempBitmapToUri(source, "passport_origin", Bitmap.CompressFormat.JPEG)
            }
            val origin = originalUri ?: return@launch
            val output = try {
                withContext(Dispatchers.IO) {
                    val file = File(origin.path ?: return@withContext null)
                    val part = MultipartBody.Part.createFormData(
                        "input_image", file.name, file.asRequestBody("image/jpeg".toMediaType())
                    )
                    api.removeBg(part).outputImage
                }
            } catch (e: IOException) {
                sendEvent(RetryableNetworkError())
                return@launch
            } catch (e: HttpException) {
                sendEvent(RetryableServerError())
                return@launch
            }
            val cutOut = output?.let { decodeBase64(it) }
            cutOutUri = cutOut?.let {
                withContext(Dispatchers.IO) { ImageUtils.saveTempBitmapToUri(it, "passport_rmbg", Bitmap.CompressFormat.PNG) }
            }
            publish()
        }
    }

    private fun publish() {
        val uri = if (usingOriginal.value) originalUri else cutOutUri ?: originalUri
        if (uri != null) result.value = NorviTraRemovedImageData(uri)
    }

    private fun decodeBase64(data: String): Bitmap? = runCatching {
        val bytes = Base64.decode(data.substringAfter("base64,"), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }.getOrNull()

    private companion object {
        const val MAX_SIZE = 1536
    }
}
