package http

/** OkHttp's Headers, under the name some files import. */
typealias HeaderList = okhttp3.Headers
