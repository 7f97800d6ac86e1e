// Stand-in for the Google User Messaging Platform SDK (UMP) internals: com.google.android.gms.internal.consent_sdk.zzbf.
package com.google.android.gms.internal.consent_sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper

/** UMP's consent form loader; no form is required here, so loading reports success on the main thread. */
class zzbf {
    fun zzb(onLoaded: zzbm, onFailed: zzbn) {
        Handler(Looper.getMainLooper()).post { onLoaded.onConsentFormLoaded() }
    }

    /** Shows the privacy options form (UserMessagingPlatform.showPrivacyOptionsForm); no form is required here, so it is dismissed at once. */
    fun zze(activity: Activity, listener: com.google.android.ump.ConsentForm.OnConsentFormDismissedListener) {
        Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(null) }
    }
}
