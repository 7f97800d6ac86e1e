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
        assertNotNull("the Application starts Koin", GlobalContext.getOrNull())
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)

        Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().use { controller ->
            val root = controller.get().findViewById<View>(android.R.id.content)!!
            assertTrue(root.findViewById<View>(2131361914) is ImageView)
            assertTrue(root.findViewById<View>(2131362526) is ProgressView)
            assertTrue(root.findViewById<View>(2131363396) is LinearLayout)
        }
    }
}
