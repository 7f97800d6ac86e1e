package app.template

import android.content.Context
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.SubscriptionViewModel
import app.remove.template.TemplateRepository

/** The template screen's view model over the template repository ([repository]); Koin builds it (ModuleDefinition 24). */
class TemplateViewModel(
    val repository: TemplateRepository,
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: AiSkinApi,
) : SubscriptionViewModel(imageUtils, billingManager, context, galtaVikApi)
