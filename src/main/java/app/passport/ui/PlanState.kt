package app.passport.ui

import app.model2.BillingPlan

/**
 * What the premium screen shows: its mode, the plans on offer (null until loaded), the plan the user
 * picked and the user's subscription.
 */
data class PlanState(
    val planType: PlanType = PlanType.NORMAL,
    val plans: List<BillingPlan>? = null,
    val subscription: Subscription? = null,
    val selectedPlan: BillingPlan? = null,
)
