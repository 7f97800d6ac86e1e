package app.screen

import android.app.Activity
import android.content.Intent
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
     * A result from a sign-in activity: the route counts as done once the sign-in app has a user;
     * a cancelled result only clears the progress.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity) {
        val signedIn = resultCode == Activity.RESULT_OK && auth.currentUser != null
        uiState.update {
            it.copy(
                isLoading = false,
                isLoggedIn = it.isLoggedIn || signedIn,
                isGoogleSignInSuccess = it.isGoogleSignInSuccess || signedIn,
            )
        }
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
