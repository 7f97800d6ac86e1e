package app.scopedresult

import android.content.Context
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.SubscriptionViewModel
import app.layers.ScopeHolder
import app.save.SaveResultUseCase

/**
 * The save result view model of a scoped editor flow: the flow's scope ([scopeHolder]) and the
 * background removal saver ([saveResultUseCase]); Koin builds it (ModuleDefinition 9).
 */
class ScopedSaveResultViewModel(
    val scopeHolder: ScopeHolder,
    val saveResultUseCase: SaveResultUseCase,
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: AiSkinApi,
) : SubscriptionViewModel(imageUtils, billingManager, context, galtaVikApi)
