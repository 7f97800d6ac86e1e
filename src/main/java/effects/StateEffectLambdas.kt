package effects

import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdView
import functions.ValueCallback2

/**
 * A disposable effect over a remembered state; [kind] 1 is the ad banner's: when the banner leaves
 * the composition its AdView is destroyed, detached from its parent and the state cleared (the
 * steps of the first commit's app/ads/DisposableHandler kind 0; that grab-bag stays out of the build,
 * see the README).
 */
class StateEffectLambdas(private val state: Any?, private val kind: Int) : ValueCallback2 {
    override fun invoke(p1: Any?): Any? {
        p1 as DisposableEffectScope
        @Suppress("UNCHECKED_CAST")
        val adViewState = state as MutableState<Any?>
        return object : DisposableEffectResult {
            override fun dispose() {
                (adViewState.value as AdView?)?.destroy()
                (adViewState.value as AdView?)?.let { view -> (view.parent as? ViewGroup)?.removeView(view) }
                adViewState.value = null
            }
        }
    }
}
