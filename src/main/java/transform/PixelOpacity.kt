package transform

/** Coil-gif's PixelOpacity (what an animated transformation does to the frame's opacity). */
typealias PixelOpacity = coil.transform.PixelOpacity
