package callbacks

import android.app.Activity
import app.screen.LoginViewModel
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthCredential

/**
 * How the Facebook login of the login screen ended ([kind] 15: [first] is the login view model, [second]
 * the activity): a login's token signs in to the sign-in app; a cancelled or failed one is shown.
 */
class ResultCallback(val kind: Int, private val first: Any?, private val second: Any?) : FacebookCallback<Any?> {
    override fun onSuccess(result: Any?) {
        val token = (result as LoginResult).accessToken.token
        (first as LoginViewModel).signInWithCredential(FacebookAuthCredential(token), second as Activity)
    }

    override fun onCancel() {
        (first as LoginViewModel).onSignInFailed(true)
    }

    override fun onError(error: FacebookException) {
        (first as LoginViewModel).onSignInFailed(false)
    }
}
