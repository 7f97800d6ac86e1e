/*
 * Checks under Robolectric that the launcher intent resolves to the splash screen and that the
 * splash inflates its three expected views. It then checks that the splash routes a first launch
 * to onboarding and a later launch to home. Both tests take the Application from
 * ApplicationProvider and start the splash through its launch intent. splashTarget builds and sets
 * up the activity, advances the main looper by three seconds and reads the next started activity
 * from its shadow. The onboarding flag is written with AppPreferences between the two splashTarget
 * calls, and that flag is what changes the route, so the calls must stay in that order.
 */
package ixvelio.app.remove

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.customview.ProgressView
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import android.os.Looper
import app.preferences.AppPreferences
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {

    /** Each test gets a new Application. */
    @After
    fun release() = releaseAppSingletons()

    @Test
    fun launcherIntentShowsTheSplashScreen() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        // Koin must already be started by the Application before any activity is built;
        // GlobalContext.getOrNull returns null when it is not, and the test fails before the
        // launcher checks.
        assertNotNull("the Application starts Koin", GlobalContext.getOrNull())
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)

        Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().use { controller ->
            val root = controller.get().findViewById<View>(android.R.id.content)!!
            // Each fixed id must resolve inside the content view to a view of the stated class; a
            // missing view gives null, which fails the is-check instead of throwing.
            assertTrue(root.findViewById<View>(2131361914) is ImageView)
            assertTrue(root.findViewById<View>(2131362526) is ProgressView)
            assertTrue(root.findViewById<View>(2131363396) is LinearLayout)
        }
    }

    @Test
    fun theFirstLaunchOpensTheOnboardingAndLaterLaunchesGoHome() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        assertEquals(OnboardingActivity::class.java.name, splashTarget(app))
        // Marking onboarding as shown must switch the splash's route to home on the next build;
        // the first call above relies on the flag being unset in a new Application.
        AppPreferences.putBoolean(app, "IS_ONBOARDING_SHOWN", true)
        assertEquals(HomeComposeActivity::class.java.name, splashTarget(app))
    }

    /** The screen the splash opens once its start-up work is done. */
    private fun splashTarget(app: IxveLioApplication): String? {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        // The splash starts its next screen only after its start-up work; without advancing the
        // main looper, delayed messages would not run and no next activity would be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }
}
