package pager

/** Told when a pager moves to another position and when its scroll state changes. */
interface PositionListener {
    fun onPositionChanged(position: Int)

    fun onScrollStateChanged(state: Int)
}
