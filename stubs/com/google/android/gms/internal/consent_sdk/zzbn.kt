// Stand-in for the Google User Messaging Platform SDK (UMP) internals: com.google.android.gms.internal.consent_sdk.zzbn.
package com.google.android.gms.internal.consent_sdk

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** Form-load failure listener: ends the flow through [listener] with the error. */
class zzbn(private val listener: ConsentForm.OnConsentFormDismissedListener) {
    fun onConsentFormLoadFailure(error: FormError) {
        listener.onConsentFormDismissed(error)
    }
}
