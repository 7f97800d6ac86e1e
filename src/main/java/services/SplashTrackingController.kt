package services

import com.google.firebase.auth.FirebaseUser

/** Start-up tracking that follows the account signed in to the "sign_in_firebase" app. */
fun interface SplashTrackingController {

    /** Called with the signed-in user, or null once the user has signed out. */
    fun onSignedInUserChanged(user: FirebaseUser?)
}
