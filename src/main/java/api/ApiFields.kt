package api

import multipart.MultipartField
import okhttp3.MultipartBody

/** Form fields of the backend's multipart requests, in the form the processors build them. */
object ApiFields {
    /** The form field [name] holding [value]. */
    @JvmStatic
    fun toApiPart(name: String, value: String): MultipartBody.Part = MultipartField.field(name, value)
}
