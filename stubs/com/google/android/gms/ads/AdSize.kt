// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.AdSize.
package com.google.android.gms.ads

import android.content.Context

/** A banner size in dp. */
class AdSize(val width: Int, val height: Int) {
    companion object {
        /** An anchored adaptive banner: the given width, about a tenth of it high (50 to 90 dp). */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, (width / 10).coerceIn(50, 90))
    }
}
