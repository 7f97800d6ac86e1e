package app.billing

/** The Remote Config wrapper in its role of premium plan catalog (plans, config, premium switch). */
typealias PremiumPlanCatalog = RemoteConfig
