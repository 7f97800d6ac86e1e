/*
 * Handles the settings screen's taps with a single listener class. Each instance is built with an
 * id, and onClick runs the action that id selects, whichever view was tapped. An action either
 * starts another activity, opens a web link from a string resource, shows a dialog fragment,
 * toggles the switch or finishes the screen. Several actions log an analytics event first.
 */
package setting

import analytics.AnalyticsHolder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.ads.ConsentHelper
import app.passport.ui.PremiumPlanNavigator
import app.rating.RatingDialogFragment
import app.rating.ShareDialogFragment
import com.google.android.gms.internal.consent_sdk.zza
import helper.MathUtil
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.account.AccountInfoActivity
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity

class SettingClickListener(
    val activity: SettingActivity,
    val id: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Ids 0 to 10 each have a branch, and any other id, for example 11 or -1, falls through to
        // the share dialog.
        when (id) {
            // Ids 3 and 4 open the same premium-plan screen and differ only in the tag string
            // passed, which keeps the two entry points apart.
            3 -> {
                SettingActivity.Companion.DEFAULT_MODE
                activity.startActivity(
                    PremiumPlanNavigator.createIntent(
                        activity,
                        "setting_premium_plan",
                        null,
                        12
                    )
                )
            }

            6 -> {
                SettingActivity.Companion.DEFAULT_MODE
                activity.startActivity(Intent(activity, EditorSettingActivity::class.java))
            }

            7 -> {
                SettingActivity.Companion.DEFAULT_MODE
                // The event is logged before the link is opened, so the tap is recorded even when
                // the link then fails to open.
                AnalyticsHolder.getInstance().logEvent("SETTING_CLICK_TOS", Bundle())
                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(activity.getString(R.string.app_tos))
                )
                // If no app can handle the VIEW intent, startActivity throws and the exception is
                // swallowed, so the tap does nothing.
                try {
                    activity.startActivity(intent)
                } catch (ignored: Exception) {
                }
            }

            8 -> {
                SettingActivity.Companion.DEFAULT_MODE
                AnalyticsHolder.getInstance().logEvent("SETTING_CLICK_FAQ", Bundle())
                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(activity.getString(R.string.faq))
                )
                try {
                    activity.startActivity(intent)
                } catch (ignored: Exception) {
                }
            }

            9 -> {
                SettingActivity.Companion.DEFAULT_MODE
                AnalyticsHolder.getInstance().logEvent("SETTING_CLICK_FEEDBACK", Bundle())
                // The feedback message resource is formatted with a fixed version string as its
                // argument.
                MathUtil.sendFeedback(
                    activity,
                    activity.getString(R.string.app_feedback_message, "7.5.7")
                )
            }

            10 -> {
                SettingActivity.Companion.DEFAULT_MODE
                AnalyticsHolder.getInstance().logEvent("SETTING_CLICK_RATE", Bundle())
                RatingDialogFragment().show(
                    activity.getSupportFragmentManager(),
                    "RatingDialogFragment"
                )
            }

            5 -> {
                SettingActivity.Companion.DEFAULT_MODE
                // The login state is read once, at the moment of the tap, rather than observed,
                // and the cast fails if the flow holds anything but a UiState. A logged-in user
                // goes to account info and anyone else goes to login.
                val state = activity.authViewModel.uiState.value as UiState
                if (state.isLoggedIn) {
                    activity.startActivity(
                        Intent(
                            activity,
                            AccountInfoActivity::class.java
                        )
                    )
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            LoginActivity::class.java
                        )
                    )
                }
            }

            2 -> {
                SettingActivity.Companion.DEFAULT_MODE
                val value: ConsentHelper = activity.consentManager
                val callback = ConsentFormCallback()
                zza.zza(activity).zzc().zze(
                    activity,
                    callback
                )
            }

            4 -> {
                SettingActivity.Companion.DEFAULT_MODE
                activity.startActivity(
                    PremiumPlanNavigator.createIntent(
                        activity,
                        "setting_premium_banner",
                        null,
                        12
                    )
                )
            }

            0 -> {
                SettingActivity.Companion.DEFAULT_MODE
                // Finishing the activity closes settings and returns the user to the screen
                // beneath it.
                activity.finish()
            }

            1 -> {
                val binding = activity.binding
                // Flips the switch in code without logging an event. Any checked-change listener
                // on the switch is notified as if the user had toggled it.
                binding.toggleSwitch.setChecked(!binding.toggleSwitch.isChecked)
            }

            else -> {
                SettingActivity.Companion.DEFAULT_MODE
                AnalyticsHolder.getInstance().logEvent("SETTING_CLICK_SHARE", Bundle())
                // A new dialog fragment is shown on every tap, tagged so the fragment manager can
                // find it by name.
                ShareDialogFragment().show(
                    activity.getSupportFragmentManager(),
                    "ShareDialogFragment"
                )
            }
        }
    }
}
