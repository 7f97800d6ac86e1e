package app.billing

/** The billing manager under the name the subscription view models give it. */
typealias SubscriptionRepository = BillingManager
