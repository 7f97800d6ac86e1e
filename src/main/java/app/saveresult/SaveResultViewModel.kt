package app.saveresult

import android.content.Context
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.SubscriptionViewModel
import app.save.SaveResultUseCase

/** The save result view model over the background removal saver ([saveResultUseCase]); Koin builds it (ModuleDefinition 13). */
class SaveResultViewModel(
    val saveResultUseCase: SaveResultUseCase,
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: AiSkinApi,
) : SubscriptionViewModel(imageUtils, billingManager, context, galtaVikApi)
