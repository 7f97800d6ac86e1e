package w4

/** Coil's `ImageLoader` under its shrunk name. */
typealias o_2 = coil.ImageLoader
