package app.premium

/** The premium plan screen under the name the splash's navigation uses. */
typealias PremiumPlanActivityV3 = ixvelio.app.remove.screen.premium.PremiumPlanActivity
