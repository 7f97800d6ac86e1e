package gesture

/** The two-finger gesture detector, under the name some listeners use; see [MultiTouchDetector]. */
typealias MultiTouchTracker = MultiTouchDetector
