package app.view

import app.core.CodedException
import flow.EditorStateFlow

internal suspend fun collectAndThrow(flow: EditorStateFlow, owner: ViewOwner): Nothing {
    // Suspends until the flow completes. Errors from the collector propagate before the throw.
    flow.collect(ImageStateHelper(owner, 0))
    // Reaching the end of the collection is treated as an error.
    throw CodedException(4, false)
}
