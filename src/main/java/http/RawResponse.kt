package http

/** The raw OkHttp response under a Retrofit one. */
typealias RawResponse = okhttp3.Response
