package Le

import androidx.lifecycle.ViewModel
import app.billing.SubscriptionManager

/**
 * The subscription screen's view model over the in-app purchase state ([iapRepository]); Koin
 * builds it (app.di.ModuleDefinitions 8) from the subscription manager alone.
 */
class SubscriptionViewModel(@JvmField val iapRepository: SubscriptionManager) : ViewModel()
