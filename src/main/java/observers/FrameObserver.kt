package observers

/** The parent frame clock a frame clock bridge waits on. */
typealias FrameObserver = androidx.compose.runtime.MonotonicFrameClock
