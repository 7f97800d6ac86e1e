package Hc

/** OkHttp's multipart part, under the name the AI screens import. */
typealias F_2 = okhttp3.MultipartBody.Part
