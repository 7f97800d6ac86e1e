package videoenhance

import android.content.Context
import android.net.Uri
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.SubscriptionViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The video enhancer's editor: the picked video copied to the cache, and whether a job is being started. */
class VideoEnhancerEditorViewModel(
    bitmapHandler: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: AiSkinApi,
) : SubscriptionViewModel(bitmapHandler, billingManager, context, galtaVikApi) {

    /** The application context. */
    val context: Context get() = application

    /** The picked video the screen loads (copies to the cache and shows in the trimmer); null until one is picked. */
    val videoUri = MutableStateFlow<Uri?>(null)

    /** Whether the enhance job is being started. */
    val isProcessing = MutableStateFlow(false)

    /** Publishes [uri] for the screen to load. */
    fun loadVideo(uri: Uri) {
        videoUri.value = uri
    }

    fun updateProcessing(processing: Boolean) {
        isProcessing.value = processing
    }

    /** Same as [updateProcessing]. */
    fun setProcessing(processing: Boolean) = updateProcessing(processing)
}
