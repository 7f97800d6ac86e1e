package app.passportupload

import android.content.Context
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.SubscriptionViewModel

/** The passport maker upload screen's view model. Koin builds it (ModuleDefinition's default branch); subscription state, events and watermark come from [SubscriptionViewModel]. */
class PassportUploadViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: AiSkinApi,
) : SubscriptionViewModel(imageUtils, billingManager, context, galtaVikApi)
