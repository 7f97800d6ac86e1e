package app.screen

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.GoogleAuthCredential
import kotlinx.coroutines.CoroutineScope

/**
 * Google sign-in ([LoginLauncher] kind 0): the Google account last signed in to the app signs in at
 * once; without one the account chooser opens ([LoginLauncher] kind 1).
 */
class LaunchLoginCoroutine(
    private val activity: Activity,
    private val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val account = GoogleSignIn.getLastSignedInAccount(activity)
        if (account != null) {
            viewModel.signInWithCredential(GoogleAuthCredential(account.idToken, null), activity)
        } else {
            LoginLauncher(viewModel, activity, 1).invoke()
        }
    }
}
