package material

/** A pull-to-refresh state: [progressState] tells where the indicator is. */
class PullState(val progressState: PullProgress) {
    /** The indicator's position in pixels from the top, read when asked. */
    class PullProgress(private val positionPx: () -> Float) {
        fun position(): Float = positionPx()
    }
}
