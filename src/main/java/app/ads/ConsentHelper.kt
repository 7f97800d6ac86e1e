package app.ads

import android.content.Context
import android.preference.PreferenceManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** Holds the UMP consent state that decides whether ads may be requested and shown. */
class ConsentHelper(val context: Context) {
    @JvmField
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /** Whether UMP allows ad requests with the consent gathered so far. */
    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    /** Ads are shown once the consent state allows ad requests. */
    fun isReady(): Boolean = canRequestAds()

    /**
     * Whether the user consented to TCF purpose 1 (store and access information on the device),
     * read from the IAB TCF string the UMP SDK saves; no string means no consent.
     */
    fun isHasConsent(): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PurposeConsents", "")
            ?.startsWith("1") == true
}
