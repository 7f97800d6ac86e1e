package recording

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** One caller waiting for a frame; [pending] is its continuation until released. */
class FrameRecording {
    var pending: Continuation<Unit>? = null

    /** Lets the waiting caller go on. */
    fun release(continuation: Continuation<Unit>) {
        continuation.resume(Unit)
    }
}
