package app.splash

import android.content.Intent
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity

/**
 * Leaves the splash screen for the onboarding when [showOnboarding] is true, otherwise for the
 * home screen; the splash finishes so going back does not return to it.
 */
class EditorScreenState(
    private val activity: SplashScreenActivity,
    private val showOnboarding: Boolean,
) : Runnable {

    override fun run() {
        val target = if (showOnboarding) OnboardingActivity::class.java else HomeComposeActivity::class.java
        activity.startActivity(Intent(activity, target))
        activity.finish()
    }
}
