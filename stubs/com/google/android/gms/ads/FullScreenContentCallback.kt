// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.FullScreenContentCallback.
package com.google.android.gms.ads

/** Events of a full-screen ad while it is shown. */
abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}

    open fun onAdShowedFullScreenContent() {}
}
