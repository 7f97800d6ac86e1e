package app.selective

/** The selective editor refused a point: eight points are already placed. */
data object PointLimitReached
