package app.editor

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Names of tools asked for again while still busy; the newest is kept when no one listens. */
class FeatureEvents {
    private val events = MutableSharedFlow<String>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The posted service names. */
    val flow: SharedFlow<String> get() = events

    /** Posts [service] without suspending. */
    fun post(service: String) {
        events.tryEmit(service)
    }
}
