package app.sheet

import android.content.Context
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.SubscriptionViewModel

/** The bottom sheet's view model. Koin builds it (ModuleDefinition 18); subscription state, events and watermark come from [SubscriptionViewModel]. */
class SheetViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: AiSkinApi,
) : SubscriptionViewModel(imageUtils, billingManager, context, galtaVikApi)
