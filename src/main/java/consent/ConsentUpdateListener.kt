package consent

import android.app.Activity
import app.ads.AdsConsentCallback
import app.ads.ConsentHelper
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CancellableContinuation

/**
 * Consent info update success: finishes the consent request at once when ads may already be
 * requested, otherwise after the consent form (shown only if required) is dismissed.
 */
class ConsentUpdateListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val consentHelper: ConsentHelper,
    private val activity: Activity
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        // A continuation already resumed (or cancelled) is left alone.
        if (!continuation.isActive) return
        val completion = AdsConsentCallback(continuation, consentHelper)
        if (consentHelper.consentInformation.canRequestAds()) {
            completion.onComplete()
        } else {
            // A form error ends the flow the same way; the result is read from the consent state.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { completion.onComplete() }
        }
    }
}
