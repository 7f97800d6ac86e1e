package app.selective

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The selective editor's one-off events as the board's gestures post them; a refused point
 * ([PointLimitReached]) is emitted on [maxPointsEvent], which the screen shows a message for.
 */
class SelectiveEvents(private val maxPointsEvent: MutableSharedFlow<Unit>) {
    /** Posts [event] without suspending; an event nobody collects yet is kept in the buffer. */
    fun post(event: PointLimitReached) {
        maxPointsEvent.tryEmit(Unit)
    }
}
