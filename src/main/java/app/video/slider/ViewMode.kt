package app.video.slider

/** Which video the before/after slider shows: the original, the enhanced one, or both to compare. */
enum class ViewMode {
    COMPARE,
    ENHANCED,
    ORIGIN,
}
