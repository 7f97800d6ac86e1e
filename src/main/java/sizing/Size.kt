package sizing

/** Coil's request Size (two dimensions; ORIGINAL for the source's own size). */
typealias Size = coil.size.Size
