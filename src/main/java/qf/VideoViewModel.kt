package qf

import android.content.Context
import app.api.GaltaVikApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.billing.SettingsRepository
import app.billing.VideoRepository
import app.remove.premium.SubscriptionViewModel

/**
 * The video screen's view model over the video tasks ([videoRepository]); Koin builds it
 * (app.di.ModuleDefinitions 27) from the context, the backend API, billing, the video repository
 * and settings.
 */
class VideoViewModel(
    context: Context,
    api: GaltaVikApi,
    billingManager: BillingManager,
    val videoRepository: VideoRepository,
    val settingsRepository: SettingsRepository,
) : SubscriptionViewModel(ImageUtils, billingManager, context, api)
