package ads

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** The ads consent state of the app: UMP's consent information and the privacy-options flag. */
class ConsentManager(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /** Whether the app must show a privacy-options entry; cleared when a consent update succeeds. */
    @JvmField
    var _isPrivacyOptionsRequired: Boolean = false
}
