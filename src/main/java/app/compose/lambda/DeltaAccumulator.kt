package app.compose.lambda

/** Sums deltas that arrive between two frames until they are handed on together. */
class DeltaAccumulator {
    var pendingDelta: Float = 0.0f

    fun add(delta: Float) {
        pendingDelta += delta
    }
}
