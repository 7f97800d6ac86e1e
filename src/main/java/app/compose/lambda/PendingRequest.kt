package app.compose.lambda

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CancellableContinuation

/** One bring-into-view request: the bounds to show and the caller resumed once they are shown. */
class PendingRequest(
    val currentBounds: () -> Rect?,
    val continuation: CancellableContinuation<Unit>,
)
