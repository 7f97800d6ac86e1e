package editor

import android.content.Intent
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity

/** A posted screen action picked by [kind]; kind 2 takes the splash screen straight to home. */
class UiState(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val activity = target as SplashScreenActivity
                activity.startActivity(Intent(activity, HomeComposeActivity::class.java))
                activity.finish()
            }
            else -> error("Unknown UiState kind $kind")
        }
    }
}
