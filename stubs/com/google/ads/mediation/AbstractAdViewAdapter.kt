// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.ads.mediation.AbstractAdViewAdapter.
package com.google.ads.mediation

/** Base of the SDK's own mediation adapter; never created with this stand-in. */
abstract class AbstractAdViewAdapter
