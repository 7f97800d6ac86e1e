/*
 * Shows the Compose login screen and closes it after a Google, Kakao or Line sign-in succeeds or
 * the close button is pressed. Link data from the launch intent, a later intent or a resolved
 * Firebase dynamic link goes to the view model, which also receives activity results. A user
 * already signed in on the sign_in_firebase app makes the activity finish instead of showing the
 * screen or handling new link data.
 */
package ixvelio.app.remove.screen.login

import core.AppContextHolder
import app.screen.LoginScreenContent
import app.screen.LoginViewModel
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import android.content.Intent
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : ComponentActivity() {

    val viewModel: LoginViewModel by viewModel()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super .onActivityResult(requestCode, resultCode, data)
        // The view model sees the result first, and its callback manager then gets the same three
        // values.
        viewModel.handleActivityResult(requestCode, resultCode, data, this)
        viewModel.callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super .onCreate(savedInstanceState)
        if (FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).currentUser != null) {
            // Returning here skips setContent, the state collector and the launch-intent handling.
            finish()
            return
        }
        setContent {
            LoginScreenContent(this, 1).invoke(currentComposer, 0)
        }

        // repeatOnLifecycle cancels the collection when the activity drops below STARTED and
        // restarts it on each start, so no routing happens while stopped.
        lifecycleScope.launch { repeatOnLifecycle(state = Lifecycle.State.STARTED, block = { launch {
            viewModel.loginUiState.collect {
                // The checks run in order and the first true flag routes; a state with none of the
                // three set does nothing.
                when {
                    it.isGoogleSignInSuccess -> routeAfterLogin(this@LoginActivity)
                    it.isKakaoLoginSuccess -> routeAfterLogin(this@LoginActivity)
                    it.isLineLoginSuccess -> routeAfterLogin(this@LoginActivity)
                }
            }
        } }) }

        intent.data?.let { viewModel.consumerIntentData(it.toString()) }
    }

    override fun onNewIntent(intent: Intent) {
        super .onNewIntent(intent)
        intent.data?.let {
            // This check runs only when the new intent carries data.
            if (FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).currentUser != null) {
                finish()
                return
            }
            viewModel.consumerIntentData(it.toString())
        }
    }

    override fun onStart() {
        super .onStart()
        // Runs on each start, so a pending dynamic link is looked up again every time; lookup
        // failures are ignored.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                pendingDynamicLinkData?.link?.let { viewModel.consumerIntentData(it.toString()) }
            }.addOnFailureListener(this) { }
    }

    companion object {

        /** The no-flags value the screen's lambdas pass along. */
        const val NO_FLAGS = 0

        /** The Compose stability marker of this class, as the listeners read it; the same value as [NO_FLAGS]. */
        const val stability: Int = NO_FLAGS

        /** The close button: leaves the login without signing in, the same way as after a sign-in. */
        @JvmStatic
        fun onCloseClick(activity: LoginActivity) {
            routeAfterLogin(activity)
        }

        // Opens the splash screen when there is no other activity to return to
        @JvmStatic
        fun routeAfterLogin(activity: LoginActivity) {
            // For example, a count of 1 opens the splash screen and then finishes, while a count
            // of 2 only finishes.
            if (AppContextHolder.getInstance().appOpenAdManager.activityCount <= 1) {
                activity.startActivity(Intent(activity, SplashScreenActivity::class.java))
                activity.finish()
            } else {
                activity.finish()
            }
        }
    }
}
