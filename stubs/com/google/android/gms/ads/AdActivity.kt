// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.AdActivity.
package com.google.android.gms.ads

import android.app.Activity

/** The activity full-screen ads are shown in; the stand-in never shows one. */
class AdActivity : Activity()
