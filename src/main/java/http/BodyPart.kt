package http

/** OkHttp's MultipartBody.Part, under the name some files import. */
typealias BodyPart = okhttp3.MultipartBody.Part
