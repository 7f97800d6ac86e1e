package app.remove.premium

/** The premium plan catalog, [app.billing.RemoteConfig]. */
typealias PremiumPlanCatalog = app.billing.PremiumPlanCatalog
