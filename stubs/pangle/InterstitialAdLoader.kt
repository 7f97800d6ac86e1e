// Stand-in for the Google Mobile Ads Pangle mediation adapter (com.google.ads.mediation:pangle): its PangleInterstitialAd; not served by any registry.
package pangle

import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback

/** A Pangle interstitial ad under mediation; with this stand-in it never loads, so [callback] stays unset. */
class InterstitialAdLoader {
    /** Where the ad's events are reported once it has loaded. */
    @JvmField
    var callback: MediationInterstitialAdCallback? = null
}
