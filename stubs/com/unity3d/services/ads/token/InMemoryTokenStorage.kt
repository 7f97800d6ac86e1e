// Stands in for the Unity Ads SDK's InMemoryTokenStorage; not served by any registry.
package com.unity3d.services.ads.token

/** Keeps the SDK's initialization token for this process. */
object InMemoryTokenStorage {

    @Volatile
    var initToken: String? = null
        private set

    /** Stores [token] as the initialization token (the SDK's shrunk setter name). */
    @JvmStatic
    fun a(token: String?) {
        initToken = token
    }
}
