package callbacks

import app.ads.ConsentHelper
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import kotlinx.coroutines.CancellableContinuation
import logging.AppLogger
import kotlin.coroutines.resume

/**
 * Consent info update failure. The app creates it with kind 14 only, for the consent request of
 * ads.AdsManager: the error is logged and the request finishes with whether the consent state
 * gathered earlier still allows ad requests.
 */
class ConsentFailureCallback(
    val kind: Int,
    private val continuation: CancellableContinuation<Boolean>,
    private val consentHelper: ConsentHelper
) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        AppLogger.error(Throwable("Consent info update failed (${formError.errorCode}): ${formError.message}"))
        if (continuation.isActive) {
            continuation.resume(consentHelper.canRequestAds())
        }
    }
}
