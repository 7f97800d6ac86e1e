package api

import okhttp3.MultipartBody

/** One multipart field of a backend request. */
typealias ApiField = MultipartBody.Part
