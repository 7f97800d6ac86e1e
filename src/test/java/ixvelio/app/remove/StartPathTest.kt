/*
 * Runs a first launch from start to finish. Onboarding is built, a service and Get started are
 * tapped, and the test checks the stored flag, the selected service and that home is started next.
 * That same intent then builds home, with media permissions granted first. Home's Compose texts
 * are polled until its tool cards appear. Tapping the Passport Maker card must start the picker
 * with a config naming that service.
 */
package ixvelio.app.remove

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.access.MediaAccessHelper
import app.preferences.AppPreferences
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A first run: the onboarding stores the user's choice and ends on home, whose tool cards open their picker. */
@RunWith(AppTestRunner::class)
class StartPathTest {

    @After
    fun release() = releaseAppSingletons()

    @Test
    fun theOnboardingEndsOnHomeWhoseCardsOpenTheirPicker() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        settle()
        clickText(onboarding.window.decorView, "Enhance blurry photos")
        clickText(onboarding.window.decorView, "Get started")
        // Both preferences are written only by the two onboarding taps; the Enhance blurry photos
        // label is expected to map to the enhance_image key.
        assertTrue(AppPreferences.getBoolean(app, "IS_ONBOARDING_SHOWN", false))
        assertEquals("enhance_image", AppPreferences.getString(app, "SELECTED_SERVICE"))
        val toHome = shadowOf(onboarding).nextStartedActivity
        assertEquals(HomeComposeActivity::class.java.name, toHome.component!!.className)

        shadowOf(app).grantPermissions(*MediaAccessHelper.requiredPermissions().toTypedArray())
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java, toHome).setup().get()
        // Polls at most five times and settles only while Passport Maker is missing, so the
        // assertions below run as soon as the cards are composed.
        repeat(5) { if ("Passport Maker" !in composeTexts(home.window.decorView)) settle() }
        val texts = composeTexts(home.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Passport Maker", "Adjust")))
        // 18 editor tools on home (auto light runs in the editor only): 7 shown in the second row,
        // "+8 tools" (the count less 10) on its button.
        assertTrue(texts.toString(), "+8 tools" in texts)

        clickText(home.window.decorView, "Passport Maker")
        val toPicker: Intent = shadowOf(home).nextStartedActivity
        @Suppress("DEPRECATION")
        assertEquals("passport_maker", toPicker.getParcelableExtra<AssetPickerConfig>("config")!!.service)
    }
}
