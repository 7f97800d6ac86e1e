package http

/** OkHttp's MultipartBody, under the name some files import. */
typealias MultipartContent = okhttp3.MultipartBody
