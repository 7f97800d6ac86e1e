// Stand-in for the Google User Messaging Platform SDK (UMP): com.google.android.ump.UserMessagingPlatform.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

/** UMP entry point: consent is not required here, so ads may be requested and no form shows. */
object UserMessagingPlatform {

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = NotRequiredConsentInformation

    /** No form is required: the listener is told on the main thread with no error. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(null) }
    }

    /** Consent state where consent is not required (status NOT_REQUIRED). */
    private object NotRequiredConsentInformation : ConsentInformation {
        override val privacyOptionsRequirementStatus: ConsentInformation.PrivacyOptionsRequirementStatus
            get() = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED

        /** Succeeds on the main thread, as the SDK answers asynchronously. */
        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onConsentInfoUpdateSuccessListener: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onConsentInfoUpdateFailureListener: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            Handler(Looper.getMainLooper()).post { onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess() }
        }

        override fun canRequestAds(): Boolean = true
    }
}
