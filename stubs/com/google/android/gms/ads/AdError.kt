// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.AdError.
package com.google.android.gms.ads

/** An ad error with its code, message and domain. */
open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "AdError(code=$code, message=$message, domain=$domain)"
}
