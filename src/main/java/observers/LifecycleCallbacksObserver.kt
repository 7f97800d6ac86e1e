package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle observer that runs [onStart] when its owner starts and [onStop] when it stops; the
 * owner's other events are ignored. [kind] is the slot the compiled effect created it from.
 */
class LifecycleCallbacksObserver(
    @JvmField val kind: Int,
    @JvmField val onStart: Function0<Unit>,
    @JvmField val onStop: Function0<Unit>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }
}
