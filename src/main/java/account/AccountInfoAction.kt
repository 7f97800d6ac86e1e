package account

import ixvelio.app.remove.R
import ixvelio.app.remove.screen.account.AccountInfoActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import util.showMessage

/**
 * Invoked as a plain function so it can be passed wherever a no-argument callback is expected; the
 * action code picks the behaviour.
 */
class AccountInfoAction(
    val activity: AccountInfoActivity,
    val action: Int,
) : () -> Unit {
    // 0 shows the version text, 1 opens the premium plans, anything else closes the screen
    override fun invoke() {
        when (action) {
            0 -> showMessage(activity, activity.getString(R.string.about_version, "7.5.7"))
            1 -> activity.startActivity(PremiumPlanActivity.createIntent(activity, ""))
            else -> activity.finish()
        }
    }
}
