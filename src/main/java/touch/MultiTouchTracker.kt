package touch

/** The two-finger gesture detector, under the name some listeners use; see [gesture.MultiTouchDetector]. */
typealias MultiTouchTracker = gesture.MultiTouchDetector
