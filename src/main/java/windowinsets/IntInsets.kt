package windowinsets

/** Window insets in pixels, one value per side. */
class IntInsets(val left: Int, val top: Int, val right: Int, val bottom: Int)
