/*
 * Opens home, taps the Settings button by its content description and builds SettingActivity from
 * the intent home started. It then taps each row by label and checks the launched intent's extra,
 * component or data, or that a dialog fragment appeared. The second test toggles the pixel limit
 * switch and destroys that screen. It then checks that a fresh screen still shows the change and
 * that reset puts it back.
 */
package ixvelio.app.remove

import android.widget.CompoundButton
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Home's settings button opens the settings, whose rows each do what their label says. */
@RunWith(AppTestRunner::class)
class SettingsTest {

    @After
    fun release() = releaseAppSingletons()

    @Test
    fun eachSettingsRowDoesWhatItsLabelSays() {
        val home = openHome()
        clickDescription(home.window.decorView, "Settings")
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // nextStartedActivity takes the intent off the queue, so each tap returns the one its own
        // click started.
        fun tap(label: String) = rowOf(settings, label).performClick().let { shadowOf(settings).nextStartedActivity }
        assertEquals("setting_premium_banner", tap("Upgrade to Pro").getStringExtra("source"))
        assertEquals("setting_premium_plan", tap("Remove ads").getStringExtra("source"))
        assertEquals(LoginActivity::class.java.name, tap("Sign in").component!!.className)
        assertEquals(EditorSettingActivity::class.java.name, tap("Editor settings").component!!.className)
        // Terms of service and FAQ each open the uri from their string resource as intent data.
        assertEquals(settings.getString(R.string.app_tos), tap("Terms of service").dataString)
        assertEquals(settings.getString(R.string.faq), tap("FAQ").dataString)
        tap("Rate us")
        tap("Share app")
        // Rate us and Share app show dialog fragments, which are looked up by tag only after a
        // settle.
        settle()
        assertNotNull(settings.supportFragmentManager.findFragmentByTag("RatingDialogFragment"))
        assertNotNull(settings.supportFragmentManager.findFragmentByTag("ShareDialogFragment"))
    }

    @Test
    fun anEditorSettingSurvivesReopeningUntilReset() {
        val first = Robolectric.buildActivity(EditorSettingActivity::class.java).setup()
        first.get().findViewById<CompoundButton>(R.id.ms_pixel_limit)!!.performClick()
        // Because the first screen is destroyed, the second one must read the switch's state from
        // storage, not from a live view.
        first.pause().stop().destroy()
        val again = Robolectric.buildActivity(EditorSettingActivity::class.java).setup().get()
        val limit = again.findViewById<CompoundButton>(R.id.ms_pixel_limit)!!
        assertFalse(limit.isChecked)
        rowOf(again, "Reset editor settings").performClick()
        // Reset updates the switch on the open screen, and checked is the state it returns to.
        assertTrue(limit.isChecked)
    }
}
