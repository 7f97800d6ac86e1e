/*
 * Saves a web subscription id, opens the account screen, taps Manage Billing and checks which page
 * the screen then starts; each test releases the app singletons, and one backend rule serves the
 * whole class.
 */
package ixvelio.app.remove

import app.preferences.AppPreferences
import ixvelio.app.remove.screen.account.AccountInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A web subscriber's account: Manage Billing opens the payment page the backend names. */
@RunWith(AppTestRunner::class)
class AccountTest {

    @After
    fun release() = releaseAppSingletons()

    @Test
    fun manageBillingOpensThePaymentPageOfTheSubscription() {
        // This stored id reappears in the expected address, so "sub-42" becomes
        // "?subscription=sub-42".
        AppPreferences.putString(app(), "WEB_SUBSCRIPTION_ID", "sub-42")
        val account = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()
        settle()
        clickText(account.window.decorView, "Manage Billing")
        // Settling several times lets the click's follow-up work finish before the started
        // activity is read.
        repeat(3) { settle() }
        val page = shadowOf(account).nextStartedActivity
        assertEquals("http://127.0.0.1:8080/billing/update-payment?subscription=sub-42", page.dataString)
    }

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }
}
