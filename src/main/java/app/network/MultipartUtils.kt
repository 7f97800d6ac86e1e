package app.network

import multipart.MultipartField
import okhttp3.MultipartBody

/** Form fields of the backend's multipart requests, in the form the style request builds them. */
object MultipartUtils {
    /** The form field [name] holding [value]. */
    @JvmStatic
    fun formPart(name: String, value: String): MultipartBody.Part = MultipartField.field(name, value)

    /** The form field [key] holding [value], in the form the restyle upload builds it. */
    @JvmStatic
    fun createFormField(key: String, value: String): MultipartBody.Part = MultipartField.field(key, value)
}
