// Stand-in for the Google User Messaging Platform SDK (UMP): com.google.android.ump.ConsentForm.
package com.google.android.ump

/** The consent form; never shown with this stand-in, since consent is not required. */
interface ConsentForm {

    /** Told when the form is dismissed; formError is null when it closed normally. */
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
