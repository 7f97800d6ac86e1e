package app.remove.premium

import app.passport.ui.PlanType
import app.passport.ui.PremiumPlanNavigator

/** A usage limit was reached in the editor: opens the premium plans, naming the feature as source. */
class PremiumEventHandler(private val activity: PremiumActivity) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        val source = activity.getPremiumViewModel().featureKey
        activity.startActivity(PremiumPlanNavigator.createIntent(activity, source, PlanType.NORMAL))
    }
}
