package app.core

/** One batch of video frame counts reported by a renderer, added to the session totals. */
class FrameCounters(val droppedFrames: Int, val renderedFrames: Int)
