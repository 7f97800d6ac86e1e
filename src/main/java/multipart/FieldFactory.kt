package multipart

import okhttp3.MultipartBody

/** Plain form fields of the AI art requests. */
object FieldFactory {
    /** The form field [name] holding [value]. */
    @JvmStatic
    fun create(name: String, value: String): MultipartBody.Part = MultipartBody.Part.createFormData(name, value)
}
