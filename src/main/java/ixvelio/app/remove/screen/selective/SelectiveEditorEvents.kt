package ixvelio.app.remove.screen.selective

import app.selective.PointLimitReached
import kotlinx.coroutines.flow.MutableSharedFlow

/** One-off events of the selective editor; a posted [PointLimitReached] goes to [pointLimit]. */
class SelectiveEditorEvents(private val pointLimit: MutableSharedFlow<Unit>) {
    fun post(event: Any) {
        if (event == PointLimitReached) pointLimit.tryEmit(Unit)
    }
}
