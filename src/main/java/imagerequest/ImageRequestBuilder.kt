/*
 * Coil's ImageRequest.Builder under a name in this package.
 */
package imagerequest

typealias ImageRequestBuilder = coil.request.ImageRequest.Builder
