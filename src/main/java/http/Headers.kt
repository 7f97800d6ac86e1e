package http

/** OkHttp's Headers, under the package the cache header merge uses. */
typealias Headers = okhttp3.Headers
