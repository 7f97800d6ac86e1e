/*
 * Opens the premium plan screen, tagged splash_screen with the POPUP plan type, using fade-in and
 * fade-out animations on the activity behind context. It then stores the current time in
 * milliseconds under LAST_TIME_SHOW_POPUP_PREMIUM and finally calls onDone.
 */
package app.ui

import android.app.ActivityOptions
import android.content.Context
import app.callbacks.ActionCallback
import app.contextutil.ContextRunner
import app.passport.ui.PlanType
import app.passport.ui.PremiumPlanNavigator
import app.preferences.AppPreferences
import app.startup.AppContextHolder
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

fun LaunchSplashScreen(context: Context, onDone: ActionCallback) {
    val launcher = PremiumPlanActivity.stable
    val placeholderIntent =
        PremiumPlanNavigator.createIntent(context, "splash_screen", PlanType.POPUP, 8)

    val activity = ContextRunner.requireActivity(context)
    val options =
        ActivityOptions.makeCustomAnimation(
            activity,
            R.anim.anim_fade_in_main,
            R.anim.anim_fade_out_main
        )
    activity.startActivity(placeholderIntent, options.toBundle())

    // The timestamp is written through the application context after the launch call returns.
    AppPreferences.putLong(
        AppContextHolder.appContext(),
        "LAST_TIME_SHOW_POPUP_PREMIUM",
        System.currentTimeMillis()
    )
    onDone.invoke()
}
