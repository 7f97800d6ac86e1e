package app.velvavel.ui

import android.content.Context
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.SubscriptionViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The super-erase demo's editor view model over the demo's shared pieces ([contextHolder]);
 * Koin builds it (ModuleDefinition 7). Subscription state, events and watermark come from
 * [SubscriptionViewModel].
 */
class EraseEditorViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: AiSkinApi,
    val contextHolder: ContextHolder,
) : SubscriptionViewModel(imageUtils, billingManager, context, galtaVikApi) {
    /** The editor screen's state: scanning and removing overlays, navigation to the result, tooltip. */
    internal val uiState = MutableStateFlow(UiState())

    /** The demo's photos and the backend that scans them ([ObjectScanAction]). */
    val repository = DemoRepository(context, galtaVikApi)

    /** The scan's boxes are in the demo photo's pixels. */
    val maskScale = 1f

    /** Shows demo photo [step] and the objects the backend finds on it. */
    fun scanObjects(step: Int) {
        viewModelScope.launch { ObjectScanAction(this@EraseEditorViewModel, step) }
    }
}
