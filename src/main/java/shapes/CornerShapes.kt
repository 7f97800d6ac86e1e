package shapes

/** Compose's RoundedCornerShape factories and the circle, under the name some callers use; see [RoundedShapes]. */
typealias CornerShapes = RoundedShapes
