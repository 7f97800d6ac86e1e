/*
 * Handles the guide's two buttons: each click logs its own analytics event and then dismisses the
 * dialog. The next path first stores a flag in AppPreferences when the checkbox is ticked.
 */
package belrito

import android.os.Bundle
import android.view.View
import application.AppContextHolder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.preferences.AppPreferences

class GuideClickListener(private val dialog: BelriToDialog, private val mode: Int) : (View) -> Unit {

    // mode 0 handles the close button, any other mode the next button
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                Firebase.analytics.logEvent("PASSPORT_MAKER_PHOTO_GUIDE_CLICK_CLOSE", Bundle())
                dialog.dismiss()
            }
            else -> {
                Firebase.analytics.logEvent("PASSPORT_MAKER_PHOTO_GUIDE_CLICK_NEXT", Bundle())
                // Only a ticked box writes anything, and it writes true; an unticked box leaves an
                // earlier stored value as it is. binding!! throws if the view is already
                // destroyed.
                if (dialog.binding!!.notShowAgainCheckBox.isChecked) {
                    AppPreferences.putBoolean(AppContextHolder.appContext(), "KEY_NOT_SHOW_GUIDE_LINE", true)
                }
                dialog.dismiss()
            }
        }
    }
}
