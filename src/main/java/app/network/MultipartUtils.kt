package app.network

import multipart.MultipartField
import okhttp3.MultipartBody

/** Form fields of the backend's multipart requests, in the form the style request builds them. */
object MultipartUtils {
    /** The form field [name] holding [value]. */
    @JvmStatic
    fun formPart(name: String, value: String): MultipartBody.Part = MultipartField.field(name, value)
}
