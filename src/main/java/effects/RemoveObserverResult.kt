package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * What a DisposableEffect that added [observer] to the lifecycle of the owner held in [ownerState]
 * returns: on dispose it removes the observer again from that owner. [kind] is the slot the
 * compiled effect created it from.
 */
class RemoveObserverResult(
    @JvmField val kind: Int,
    @JvmField val observer: LifecycleEventObserver,
    @JvmField val ownerState: MutableState<*>,
) : DisposableEffectResult {
    override fun dispose() {
        (ownerState.value as LifecycleOwner).lifecycle.removeObserver(observer)
    }
}
