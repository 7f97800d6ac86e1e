package minebex

import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/**
 * Answers of the pro template dialog shown before saving a collage: kind 1 (upgrade) opens the
 * premium plans, kind 2 (dismiss) leaves the collage as it is.
 */
class PremiumDialogCallback(private val activity: MineBexActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> activity.startActivity(PremiumPlanActivity.createIntent(activity, "collage_pro_template"))
            else -> Unit
        }
    }
}
