/*
 * Opens SettingActivity, taps its "Sign in" row and builds LoginActivity from the intent Settings
 * started. For Google and then Facebook, it resets the login state, taps the button, and builds
 * the SDK activity from the requested intent. It expects that activity to finish with
 * RESULT_CANCELED, passes that result back to the login screen, and expects the cancellation
 * message among its Compose texts.
 */
package ixvelio.app.remove

import android.app.Activity
import app.screen.LoginUiState
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Settings' Sign in: with no Google or Facebook account on the phone, each sign-in ends cancelled, and the screen says so. */
@RunWith(AppTestRunner::class)
class LoginTest {

    @After
    fun release() = releaseAppSingletons()

    @Test
    fun eachSignInEndsCancelledWithAMessage() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        rowOf(settings, "Sign in").performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        settle()
        for ((button, sdkActivity) in listOf("Continue with Google" to SignInHubActivity::class.java, "Continue with Facebook" to FacebookActivity::class.java)) {
            // A fresh LoginUiState for each round means the message check sees only that round's
            // outcome and not the Google round's.
            login.viewModel.uiState.value = LoginUiState()
            clickText(login.window.decorView, button)
            val request = shadowOf(login).nextStartedActivityForResult
            // The request's intent is used exactly as given, so the SDK screen runs on the same
            // extras the login screen sent.
            val sdk: Activity = Robolectric.buildActivity(sdkActivity, request.intent).setup().get()
            repeat(3) { settle() }
            assertTrue(sdk.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(sdk).resultCode)
            // The result is matched to the pending request by request.intent, so the login
            // screen's result handling receives it.
            shadowOf(login).receiveResult(request.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
            settle()
            assertTrue(composeTexts(login.window.decorView).contains("Sign-in was cancelled: no account was chosen."))
        }
    }
}
