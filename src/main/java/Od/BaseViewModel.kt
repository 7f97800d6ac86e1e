package Od

import android.content.Context
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.SubscriptionViewModel

/**
 * A screen view model that Koin hands out already initialized (app.di.ModuleDefinitions 20
 * calls [initialize] before returning it).
 */
abstract class BaseViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    api: AiSkinApi,
) : SubscriptionViewModel(imageUtils, billingManager, context, api) {

    /** Starts following the subscription: its status and the refreshed purchase state. */
    fun initialize() {
        refreshAll()
    }
}
