package form

import okhttp3.MultipartBody

/** Builds the text parts of multipart requests. */
object FormParts {
    /** A form field [name] holding [value]. */
    fun textPart(name: String, value: String): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, value)
}
