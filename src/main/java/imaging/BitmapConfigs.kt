package imaging

/** The image loader's bitmap configs under the name the bitmap pool's config imports. */
typealias BitmapConfigs = app.bitmap.BitmapConfigs
