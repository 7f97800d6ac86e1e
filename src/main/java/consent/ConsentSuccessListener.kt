package consent

/** UMP's consent-info update success listener, under the name some files import. */
typealias ConsentSuccessListener = com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
