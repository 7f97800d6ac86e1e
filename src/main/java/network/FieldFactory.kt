package network

import okhttp3.MultipartBody

/** Text fields of a multipart request. */
object FieldFactory {
    /** The form field [name] with the text [value]. */
    fun of(name: String, value: String): MultipartBody.Part = MultipartBody.Part.createFormData(name, value)
}
