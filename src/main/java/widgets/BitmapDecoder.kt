package widgets

import androidx.compose.runtime.Composable
import functions.ActionCallback

/** The onboarding's content under the holder OnboardingContent calls. */
object BitmapDecoder {

    /** The survey and walkthrough nav host (app.util2.BitmapDecoder.CustomSection); [onExit] ends it. */
    @Composable
    @JvmStatic
    fun Banner(onExit: ActionCallback) {
        app.util2.BitmapDecoder.CustomSection { onExit() }
    }
}
