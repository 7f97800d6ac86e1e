package http

/** OkHttp's MediaType, under the name some files import. */
typealias ContentType = okhttp3.MediaType
