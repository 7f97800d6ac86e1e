package app.ads

import app.callback.ActionCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Banner listener that tells its screen about the load outcome: kind 1 runs [callback] when the
 * banner fails to load (so the screen can drop the banner space); other kinds run it once loaded.
 */
class AdListenerAdapter(private val callback: ActionCallback, private val kind: Int) : AdListener() {
    override fun onAdLoaded() {
        if (kind != 1) callback()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (kind == 1) callback()
    }
}
