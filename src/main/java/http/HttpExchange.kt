package http

/** OkHttp's request. */
typealias HttpRequest = okhttp3.Request

/** OkHttp's response. */
typealias HttpResponse = okhttp3.Response
