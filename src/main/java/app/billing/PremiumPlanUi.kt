package app.billing

/** A premium plan as parsed from PREMIUM_PLANS, the same model [RemoteConfig.plans] returns. */
typealias PremiumPlanUi = ixvelio.app.remove.data.PremiumPlan
