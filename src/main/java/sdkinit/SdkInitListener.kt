package sdkinit

import com.google.android.gms.ads.AdError

/** Told whether an ad network SDK finished initialising. */
interface SdkInitListener {
    fun onInitialized()
    fun onInitFailed(error: AdError)
}
