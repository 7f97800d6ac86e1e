package caching

/** Coil's default request options of an image loader. */
typealias RequestDefaults = coil.request.DefaultRequestOptions
