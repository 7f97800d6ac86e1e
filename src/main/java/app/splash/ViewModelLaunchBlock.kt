package app.splash

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

/** Refreshes the account signed in to the "sign_in_firebase" app when the splash starts. */
internal class ViewModelLaunchBlock(private val viewModel: SplashViewModel) {

    suspend operator fun invoke() {
        FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).currentUser?.reload()
    }
}
