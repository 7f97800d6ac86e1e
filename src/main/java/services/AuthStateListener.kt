package services

import com.google.firebase.auth.FirebaseAuth

/** Passes each sign-in change of the auth instance it is registered on to [tracking]. */
class AuthStateListener(private val tracking: SplashTrackingController) : FirebaseAuth.AuthStateListener {

    override fun onAuthStateChanged(auth: FirebaseAuth) {
        tracking.onSignedInUserChanged(auth.currentUser)
    }
}
