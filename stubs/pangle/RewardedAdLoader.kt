// Stand-in for the Google Mobile Ads Pangle mediation adapter (com.google.ads.mediation:pangle): its PangleRewardedAd; not served by any registry.
package pangle

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

/** A Pangle rewarded ad under mediation; with this stand-in it never loads, so [callback] stays unset. */
class RewardedAdLoader {
    /** Where the ad's events are reported once it has loaded. */
    @JvmField
    var callback: MediationRewardedAdCallback? = null
}
