package app.velvavel.ui

import android.content.Context
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.SubscriptionViewModel
import kotlinx.coroutines.flow.MutableStateFlow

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
}
