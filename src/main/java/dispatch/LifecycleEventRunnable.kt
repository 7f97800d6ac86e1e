package dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

/** Delivers one lifecycle [event] to [registry], at most once (as a service's lifecycle dispatcher does). */
class LifecycleEventRunnable(private val registry: LifecycleRegistry, private val event: Lifecycle.Event) : Runnable {
    private var wasExecuted = false

    override fun run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event)
            wasExecuted = true
        }
    }
}
