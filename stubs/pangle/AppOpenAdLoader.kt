// Stand-in for the Google Mobile Ads Pangle mediation adapter (com.google.ads.mediation:pangle): its PangleAppOpenAd; not served by any registry.
package pangle

import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback

/** A Pangle app-open ad under mediation; with this stand-in it never loads, so [callback] stays unset. */
class AppOpenAdLoader {
    /** Where the ad's events are reported once it has loaded. */
    @JvmField
    var callback: MediationAppOpenAdCallback? = null
}
