package app.screen

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.billing.signInWithFirebase
import app.context.AppContextHolder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.GoogleAuthCredential
import ixvelio.app.remove.R
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import com.facebook.CallbackManager
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** Holds the login screen's state and takes the results of the sign-in routes. */
class LoginViewModel : ViewModel() {

    /** The screen state; the email-link sender marks it loading in place. */
    val uiState = MutableStateFlow(LoginUiState())

    /** The same state, as the activity collects it. */
    val loginUiState: StateFlow<LoginUiState> get() = uiState

    /** Receives the Facebook login results the activity forwards. */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    private val auth: FirebaseAuth
        get() = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))

    /**
     * A result from a sign-in activity. Google's (request [GOOGLE_SIGN_IN]) carries the chosen account,
     * whose token signs in to the sign-in app; with none, the sign-in ends cancelled or failed. For the
     * others the route counts as done once the sign-in app has a user; a cancelled result only clears
     * the progress.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity) {
        if (requestCode == GOOGLE_SIGN_IN) {
            val account = try {
                GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            } catch (e: ApiException) {
                onSignInFailed(e.statusCode == SIGN_IN_CANCELLED)
                return
            }
            signInWithCredential(GoogleAuthCredential(account.idToken, null), activity)
            return
        }
        val signedIn = resultCode == Activity.RESULT_OK && auth.currentUser != null
        uiState.update {
            it.copy(
                isLoading = false,
                isLoggedIn = it.isLoggedIn || signedIn,
                isGoogleSignInSuccess = it.isGoogleSignInSuccess || signedIn,
            )
        }
    }

    /** Signs in to the sign-in app with a provider's [credential]; a failure is shown as such. */
    fun signInWithCredential(credential: AuthCredential, activity: Activity) {
        uiState.update { it.copy(isLoading = true, message = null) }
        viewModelScope.launch {
            try {
                signInWithFirebase(credential, activity)
                uiState.update { it.copy(isLoading = false, isLoggedIn = true, isGoogleSignInSuccess = credential is GoogleAuthCredential) }
            } catch (e: Exception) {
                onSignInFailed(false)
            }
        }
    }

    /** A sign-in that ended with no user: the screen says whether it was cancelled or failed. */
    fun onSignInFailed(cancelled: Boolean) {
        val message = AppContextHolder.getAppContext().getString(if (cancelled) R.string.login_cancelled else R.string.login_failed)
        uiState.update { it.copy(isLoading = false, message = message) }
    }

    /** A link the screen was opened with (an email sign-in link): done once the sign-in app has a user. */
    fun consumerIntentData(link: String) {
        if (link.isBlank()) return
        val signedIn = auth.currentUser != null
        uiState.update { it.copy(isLoading = false, isLoggedIn = it.isLoggedIn || signedIn) }
    }

    /** An email sign-in link that arrived as a dynamic link: handled as a link the screen was opened with. */
    fun handleSignInLink(link: String) = consumerIntentData(link)
}

/** The request code of the Google sign-in activity. */
const val GOOGLE_SIGN_IN = 1

/** GoogleSignInStatusCodes.SIGN_IN_CANCELLED: the account chooser was dismissed. */
const val SIGN_IN_CANCELLED = 12501

/** The callback manager itself, as the Facebook route of [LoginLauncher] reads it. */
val CallbackManager.value: CallbackManager get() = this
