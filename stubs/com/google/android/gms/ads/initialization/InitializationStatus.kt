// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.initialization.InitializationStatus.
package com.google.android.gms.ads.initialization

/** The SDK's initialization status; this stand-in reports no adapters. */
interface InitializationStatus
