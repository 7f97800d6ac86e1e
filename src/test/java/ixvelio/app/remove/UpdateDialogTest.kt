/*
 * Checks home's update dialog against three FETCH_CONFIG values within one test. homeWith sets the
 * JSON as the Remote Config default, builds home, settles once and returns the single
 * ActionDialogFragment. It returns null when there is no such dialog or more than one. A forced
 * update is recognised by a missing secondary button provider, and an offered one by its presence.
 */
package ixvelio.app.remove

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.billing.RemoteConfig
import app.dialogs.ActionDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.screen.home.HomeComposeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The update dialog home shows on opening, from the config's minimum versions against the installed 7.5.7. */
@RunWith(AppTestRunner::class)
class UpdateDialogTest {

    @After
    fun release() = releaseAppSingletons()

    /** Home opened as the splash opens it, with [fetchConfig] as the Remote Config default; the update dialog it shows, if any. */
    private fun homeWith(fetchConfig: String): ActionDialogFragment? {
        RemoteConfig.isEnabled()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("IS_ADS_ENABLED" to true, "FETCH_CONFIG" to fetchConfig))
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java, Intent(app, HomeComposeActivity::class.java)).setup().get()
        settle()
        // singleOrNull also returns null when two such dialogs are shown, so a duplicated dialog
        // would read the same as no dialog.
        return home.supportFragmentManager.fragments.filterIsInstance<ActionDialogFragment>().singleOrNull()
    }

    @Test
    fun anOlderVersionIsForcedOrOfferedTheUpdateACurrentOneIsNot() {
        // Both minimums are above the installed version; the force threshold wins, and the title
        // reads Update required.
        val force = homeWith("""{"min_force_update_app_version":"7.6","min_suggested_app_version":"7.6"}""")!!
        assertEquals("Update required", force.titleText)
        assertNull("a forced update has no way out", force.secondaryProvider)
        assertTrue(force.dialog!!.isShowing)

        val optional = homeWith("""{"min_force_update_app_version":"7.0","min_suggested_app_version":"7.6"}""")!!
        assertEquals("New version available", optional.titleText)
        assertNotNull("an offered update can be declined", optional.secondaryProvider)
        assertTrue(optional.dialog!!.isShowing)

        // A suggested minimum equal to the installed version counts as current, so no dialog is
        // shown.
        assertNull(homeWith("""{"min_force_update_app_version":"7.0","min_suggested_app_version":"7.5.7"}"""))
    }
}
