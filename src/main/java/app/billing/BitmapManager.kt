package app.billing

/** The image helper under the name the premium view models give it. */
typealias BitmapManager = ImageUtils
