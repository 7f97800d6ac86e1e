// Stand-in for the Google Mobile Ads SDK (play-services-ads):
// com.google.android.gms.ads.RequestConfiguration.
package com.google.android.gms.ads

/** Global ad request settings; the tags are -1 (unspecified) unless the app set them. */
class RequestConfiguration(
    val tagForChildDirectedTreatment: Int = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED,
    val tagForUnderAgeOfConsent: Int = TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED,
) {
    companion object {
        const val TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1
        const val TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED = -1
    }
}
