package common

/**
 * Stand-in for the Facebook SDK's FeatureManager.Callback (the SDK is not served by any registry):
 * told whether a feature is enabled.
 */
fun interface Callback {
    fun e(enabled: Boolean)
}
