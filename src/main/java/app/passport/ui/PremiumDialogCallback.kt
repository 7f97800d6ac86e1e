package app.passport.ui

import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/** The premium screen's purchase-confirmed button: ends the screen as done; [kind] names the call site. */
class PremiumDialogCallback(
    @JvmField val activity: PremiumPlanActivity,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        activity.onFinalState()
    }
}
