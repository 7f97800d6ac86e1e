package requests

/** Coil's ImageRequest.Builder in property form, under the package some callers use; see [request.ImageRequestBuilder]. */
typealias ImageRequestBuilder = request.ImageRequestBuilder
