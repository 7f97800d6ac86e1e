package sizing

/** Coil's Scale (FILL or FIT). */
typealias Scale = coil.size.Scale
