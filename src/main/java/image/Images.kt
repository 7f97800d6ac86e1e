package image

/** Compose's Image(painter) in its compiled form, under the name some callers use; see [images.Images]. */
typealias Images = images.Images
