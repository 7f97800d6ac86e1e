package videoenhance

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.enhancer.copyUriToCacheFile
import app.remove.premium.SubscriptionViewModel
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The video enhancer's editor: the picked video copied to the cache, and whether a job is being started. */
class VideoEnhancerEditorViewModel(
    bitmapHandler: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: AiSkinApi,
) : SubscriptionViewModel(bitmapHandler, billingManager, context, galtaVikApi) {

    /** The application context. */
    val context: Context get() = application

    /** The cached copy of the picked video; null until one is loaded (or when copying failed). */
    val videoFile = MutableStateFlow<File?>(null)

    /** Whether the enhance job is being started. */
    val isProcessing = MutableStateFlow(false)

    /** Copies the video at [uri] into the cache and publishes the copy. */
    fun loadVideo(uri: Uri) {
        viewModelScope.launch {
            videoFile.value = copyUriToCacheFile(uri)
        }
    }

    fun updateProcessing(processing: Boolean) {
        isProcessing.value = processing
    }
}
