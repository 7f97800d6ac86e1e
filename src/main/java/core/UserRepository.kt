package core

/** The subscription state an editor view model reads, as the hair screen injects it. */
typealias UserRepository = app.billing.BillingManager
