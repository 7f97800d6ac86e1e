package app.image

/** Coil's cache policy under the name the app imports. */
typealias CachePolicy = coil.request.CachePolicy
