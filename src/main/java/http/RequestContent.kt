package http

/** OkHttp's RequestBody, under the name some files import. */
typealias RequestContent = okhttp3.RequestBody
