package Ce

import app.billing.BillingManager
import de.GaltaVikApi

/**
 * What the editor's tool processors share: the backend API, the analytics tracker the runs are
 * reported to, and billing (which decides premium limits). Koin builds it (app.di.ModuleDefinitions 5).
 */
class ProcessorFactory(
    val api: GaltaVikApi,
    val analyticsTracker: AnalyticsTracker,
    val billingManager: BillingManager,
)
