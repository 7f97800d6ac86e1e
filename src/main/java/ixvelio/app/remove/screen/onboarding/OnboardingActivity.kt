package ixvelio.app.remove.screen.onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import app.editor.compose.OnboardingContent

/**
 * First-run onboarding: the survey of the service the user came for, then that service's
 * walkthrough ("walk_though/{service}"). Opening the walkthrough stores IS_ONBOARDING_SHOWN and
 * SELECTED_SERVICE (SaveOnboardingStateAction); finishing it starts the home screen and closes
 * this activity (OnboardingContent kind 1: the app theme around the survey's nav host).
 */
class OnboardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = OnboardingContent(this, 1)
        setContent { content.invoke(currentComposer, 0) }
    }
}
