package app.ui

import app.remove.premium.BaseActivity

/**
 * A screen action; [kind] picks what it does. Kind 0: closes the home screen's inline limited deal
 * ([first] is the home view model; the coroutine scope and scroll state in [second] and [third]
 * are kept from the call site). Kind 2: after saving, offers the rating dialog of the activity in
 * [third] (shown only to users who have not rated and are not pro).
 */
class ActionInvoker(val first: Any?, val second: Any?, private val third: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> (first as OnboardingViewModel).clearLimitedDeal()
            2 -> (third as BaseActivity).showRatingDialog()
        }
        return Unit
    }
}
