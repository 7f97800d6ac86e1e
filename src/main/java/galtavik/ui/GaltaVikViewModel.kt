package galtavik.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.export.ExportResult
import app.remove.premium.EditorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The AI skin editor: the picked image ("input_uri"), the acne and whitening masks the server finds
 * on it, and the saving of the retouched picture.
 */
class GaltaVikViewModel(
    val imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: AiSkinApi,
    savedStateHandle: SavedStateHandle,
) : EditorViewModel(imageUtils, billingManager, context, galtaVikApi) {

    override val featureKey: String = "ai_skin"

    /** The image being retouched: "input_uri", or "uri" as the picker sends it. */
    val inputImageUri: StateFlow<Uri?> = MutableStateFlow(savedStateHandle.get<Uri>("input_uri") ?: savedStateHandle.get<Uri>("uri"))

    /** The face masks: editing, loading, loaded or none found. */
    val maskState = MutableStateFlow<MaskUiState>(EditorUiState)

    /** Progress of saving the retouched picture. */
    val saveState = MutableStateFlow<SaveUiState>(IdleSaveState)

    /** The application context. */
    val context: Context get() = application

    /** Reports a failed request with error [code]; [retry] is what the error dialog runs again. */
    fun postEvent(code: Int, retry: Any?) {
        sendEvent(app.export.ExportState(
            when (code) {
                1600 -> app.export.ExportErrorType.NETWORK
                1500 -> app.export.ExportErrorType.SERVER_OUTAGE
                else -> app.export.ExportErrorType.UNKNOWN
            },
            null,
            retry as? ExportResult,
        ))
    }

    /** Counts one use of [feature] towards its daily limit. */
    fun trackFeatureUsed(feature: String) {
        setProductId(feature)
    }
}
