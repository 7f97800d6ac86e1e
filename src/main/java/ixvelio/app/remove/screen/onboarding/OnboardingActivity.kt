package ixvelio.app.remove.screen.onboarding

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui.EditorNavigator

/**
 * First-run onboarding: a short survey of what the user wants to do, then a walkthrough of the
 * chosen service; finishing it opens the home screen and closes this one.
 */
class OnboardingActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            StartTheme {
                OnboardingScreen(onFinished = {
                    // The home is asked for first, so closing this screen never leaves the task empty.
                    EditorNavigator.start(this)
                    finish()
                })
            }
        }
    }
}
