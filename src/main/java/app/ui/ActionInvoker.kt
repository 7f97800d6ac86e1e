package app.ui

import app.remove.premium.BaseActivity

/**
 * Screen action of the saved image dialog. Kind 2: after saving, offers the rating dialog (shown
 * only to users who have not rated and are not pro). The first two arguments are kept from the
 * call site.
 */
class ActionInvoker(val first: Any?, val second: Any?, private val activity: BaseActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 2) {
            activity.showRatingDialog()
        }
        return Unit
    }
}
