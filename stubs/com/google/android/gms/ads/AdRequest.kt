// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.AdRequest.
package com.google.android.gms.ads

/** An ad request; carries nothing, since no request ever leaves the device. */
class AdRequest private constructor() {

    /** Builds an empty request. */
    class Builder {
        fun build(): AdRequest = AdRequest()
    }

    companion object {
        /** The code every load failure reports: the SDK has no network to reach the ad server. */
        const val ERROR_CODE_NETWORK_ERROR = 2
    }
}
