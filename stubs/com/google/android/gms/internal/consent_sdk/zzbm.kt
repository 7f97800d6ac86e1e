// Stand-in for the Google User Messaging Platform SDK (UMP) internals: com.google.android.gms.internal.consent_sdk.zzbm.
package com.google.android.gms.internal.consent_sdk

import android.content.Context
import com.google.android.ump.ConsentForm

/** Form-loaded listener: shows the form when required, then tells [listener] it was dismissed. */
class zzbm(private val context: Context, private val listener: ConsentForm.OnConsentFormDismissedListener) {
    /** No form is required with this stand-in, so it counts as dismissed at once. */
    fun onConsentFormLoaded() {
        listener.onConsentFormDismissed(null)
    }
}
