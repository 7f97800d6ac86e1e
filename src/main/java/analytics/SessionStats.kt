package analytics

/**
 * Video statistics of one playback session, kept by its analytics listener (WrappedCallback's
 * listener events 7 and 8): the state the media is in, and the running totals of dropped and
 * rendered frames.
 */
class SessionStats {
    var mediaState: Any? = null
    var droppedFrames: Int = 0
    var renderedFrames: Int = 0
}
