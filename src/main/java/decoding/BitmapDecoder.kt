package decoding

/** Koin's view model lookup under the shrunk holder the template picker calls it through. */
typealias BitmapDecoder = viewmodel.BitmapDecoder
