package multipart

import okhttp3.MultipartBody

/** Plain form fields of the backend's multipart requests. */
object MultipartField {
    /** The form field [name] holding [value]. */
    @JvmStatic
    fun field(name: String, value: String): MultipartBody.Part = MultipartBody.Part.createFormData(name, value)
}
