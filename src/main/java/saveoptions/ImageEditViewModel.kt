package saveoptions

import android.content.Context
import app.api.GaltaVikApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.billing.SettingsRepository
import app.remove.premium.SubscriptionViewModel

/**
 * The image edit screen's view model. Koin builds it (app.di.ModuleDefinitions) from billing, settings, the
 * context and the backend API; the subscription state, events and watermark come from
 * [SubscriptionViewModel].
 */
class ImageEditViewModel(
    billingManager: BillingManager,
    val settingsRepository: SettingsRepository,
    context: Context,
    api: GaltaVikApi,
) : SubscriptionViewModel(ImageUtils, billingManager, context, api)
