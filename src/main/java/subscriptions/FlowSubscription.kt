package subscriptions

import kotlinx.coroutines.flow.Flow

/** A flow to collect and what to do when its collection fails. */
class FlowSubscription {
    var flow: Flow<*>? = null
    var onError: (Throwable) -> Unit = {}
}
