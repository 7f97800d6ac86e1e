// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.LoadAdError.
package com.google.android.gms.ads

/** The error an ad load fails with. */
class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)
