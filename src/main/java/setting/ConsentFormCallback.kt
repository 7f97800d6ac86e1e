package setting

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** Told when the privacy options form opened from the settings screen closes; a failure is logged. */
class ConsentFormCallback : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            Log.w("SettingActivity", "privacy options form: ${formError.message}")
        }
    }
}
