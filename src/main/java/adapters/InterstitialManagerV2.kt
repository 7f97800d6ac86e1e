package adapters

import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import java.lang.ref.WeakReference
import java.util.HashMap

/** Routes AdColony interstitial events to the renderer that asked for each zone. */
class InterstitialManagerV2 private constructor() : vendor.AdSdk.InterstitialListener {

    /** No fill for [zoneId]: the renderer waiting for it gets a load failure. */
    override fun onRequestNotFilled(zoneId: String) {
        val renderer = listeners.remove(zoneId)?.get() ?: return
        renderer.loadCallback.onFailure(AdColonyMediationAdapter.createAdapterError(104, "No fill."))
    }

    companion object {
        private val instance = InterstitialManagerV2()

        /** Renderers waiting for an interstitial, by zone; weak so a dropped renderer is not kept. */
        @JvmField
        val listeners: HashMap<String?, WeakReference<InterstitialRenderer>> = HashMap()

        @JvmStatic
        fun getInstance(): InterstitialManagerV2 = instance
    }
}
