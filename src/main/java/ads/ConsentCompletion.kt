package ads

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import kotlinx.coroutines.CancellableContinuation

/**
 * Ends a consent request: resumes [continuation] with whether ads may be requested, read from
 * [manager] when the flow completes. A continuation no longer active is left alone.
 */
class ConsentCompletion(
    private val continuation: CancellableContinuation<Any?>,
    private val manager: ConsentManager,
) : ConsentForm.OnConsentFormDismissedListener {

    fun complete() {
        if (!continuation.isActive) return
        continuation.resumeWith(Result.success(manager.consentInformation.canRequestAds()))
    }

    /** The form closed (or failed to load); the request ends the same way. */
    override fun onConsentFormDismissed(formError: FormError?) {
        complete()
    }
}
