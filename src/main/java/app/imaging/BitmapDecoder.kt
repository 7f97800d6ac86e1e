package app.imaging

/** The base64 image decoder, under the name this package's callers use. */
typealias BitmapDecoder = imaging.BitmapDecoder
