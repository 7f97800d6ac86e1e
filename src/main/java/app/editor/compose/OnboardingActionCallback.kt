package app.editor.compose

import functions.ActionCallback
import ixvelio.app.remove.screen.onboarding.OnboardingActivity

/**
 * The onboarding activity's callbacks, by [kind]: 0 is the exit of the survey and walkthrough,
 * which closes the activity once the home screen has been started.
 */
class OnboardingActionCallback(private val activity: OnboardingActivity, private val kind: Int) : ActionCallback {
    override fun invoke(): Any? {
        when (kind) {
            0 -> activity.finish()
            else -> throw IllegalArgumentException("Unknown onboarding callback kind $kind")
        }
        return Unit
    }
}
