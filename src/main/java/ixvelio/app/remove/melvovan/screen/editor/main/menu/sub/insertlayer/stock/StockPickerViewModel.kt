package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.content.Context
import app.api.GaltaVikApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.layers.StockSource
import app.remove.premium.SubscriptionViewModel

/** The stock picker's view model (ModuleDefinition 19): the photo source, with subscription state from [SubscriptionViewModel]. */
class StockPickerViewModel(
    val stockSource: StockSource,
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: GaltaVikApi,
) : SubscriptionViewModel(imageUtils, billingManager, context, galtaVikApi)
