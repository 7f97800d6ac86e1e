package app.passportsettings

import android.content.Context
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.SubscriptionViewModel

/** The passport maker settings screen's view model. Koin builds it (ModuleDefinition 27); subscription state, events and watermark come from [SubscriptionViewModel]. */
class PassportSettingsViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: AiSkinApi,
) : SubscriptionViewModel(imageUtils, billingManager, context, galtaVikApi)
