package app.image

/** Coil's image request builder under the name the app imports. */
typealias ImageRequestBuilder = coil.request.ImageRequest.Builder
