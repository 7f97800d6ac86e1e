package app.network

import multipart.MultipartField
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** Form fields of the backend's multipart requests, in the form the style request builds them. */
object MultipartUtils {
    /** The form field [name] holding [value]. */
    @JvmStatic
    fun formPart(name: String, value: String): MultipartBody.Part = MultipartField.field(name, value)

    /** The form field [key] holding [value], in the form the restyle upload builds it. */
    @JvmStatic
    fun createFormField(key: String, value: String): MultipartBody.Part = MultipartField.field(key, value)
}

/** The image file [file] as the multipart part [name], under its own file name. */
fun createMultipartFile(file: java.io.File, name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaType()))
