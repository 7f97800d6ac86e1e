/*
 * Signs the user out of Firebase through the repository. It then revokes this app's Google sign-in
 * access through a client built from the default sign-in options, which request an ID token and
 * email.
 */
package account

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

suspend fun revokeGoogleAccess(viewModel: AccountViewModel, activity: Activity) {
    viewModel.iapRepository.signOutFromFirebase()

    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID").requestEmail().build()
    GoogleSignIn.getClient(activity, gso).revokeAccess()
}
