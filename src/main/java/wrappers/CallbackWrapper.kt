package wrappers

/**
 * Completion of an interstitial shown in place of a rewarded ad that has not loaded (kind 4 from
 * showRewarded, 5 from showAppOpenOrInterstitial): whatever the interstitial's outcome, the caller
 * is told true, as it is when no rewarded ad is available.
 */
class CallbackWrapper(val kind: Int, private val onComplete: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(interstitialShown: Boolean) {
        onComplete(true)
    }
}
