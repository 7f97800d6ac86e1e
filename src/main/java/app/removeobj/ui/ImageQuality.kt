package app.removeobj.ui

/**
 * Size of an exported or composed remove-object image: HIGH caps the longer side at [value]
 * pixels, BEST keeps the full size.
 */
enum class ImageQuality(val value: Int) {
    HIGH(2048),
    BEST(Int.MAX_VALUE),
}

/** The image quality under the name the mask composer uses. */
typealias MaskPrecision = ImageQuality
