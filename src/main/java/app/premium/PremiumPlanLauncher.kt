package app.premium

import android.content.Context
import android.content.Intent
import app.passport.ui.PlanType
import app.passport.ui.PremiumPlanNavigator

/** Builds the premium plan screen's intent under the name the editor's actions use. */
object PremiumPlanLauncher {
    /** The default-argument mask form of [PremiumPlanNavigator.createIntent]. */
    @JvmStatic
    fun newIntent(context: Context, source: String, screenMode: PlanType?, mask: Int): Intent =
        PremiumPlanNavigator.createIntent(context, source, screenMode, mask)
}
