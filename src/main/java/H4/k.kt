package H4

/** Coil's `ImageRequest` under its shrunk name. */
typealias k = coil.request.ImageRequest
