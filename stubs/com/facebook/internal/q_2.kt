// Stands in for the Facebook SDK's FeatureManager.Callback (com.facebook.internal.q_2); not served by any registry.
package com.facebook.internal

/** Told whether a gated SDK feature is enabled (FeatureManager.Callback.onCompleted). */
interface q_2 {
    fun e(enabled: Boolean)
}
