package retouch

import android.net.Uri
import android.util.Base64
import api.AiSkinApi
import okhttp3.MultipartBody
import java.io.File

/** The AI backend's retouch: the picture is sent as "image" (no mask, no style) to api/v1/retouch. */
class RetouchRepository(private val api: AiSkinApi) {

    /**
     * The retouched picture of the local file [uri]; throws when the uri has no file path or the
     * backend answers without an image.
     */
    suspend fun retouch(uri: Uri): RetouchedImage {
        val path = uri.path ?: throw IllegalArgumentException("No file behind $uri")
        val imagePart = kotlin.jvm.internal.l_2.u0(File(path), "image")
        val response = api.retouch(imagePart, null, null)
        return RetouchedImage(response.image ?: throw IllegalStateException("The retouch answer has no image"))
    }

    /**
     * The local file [uri] sent through the retouch route with [templateId] as its style; the
     * answer is written to a temporary file whose uri is returned, null when [uri] has no file path
     * or the backend answers without an image.
     */
    suspend fun upload(uri: Uri, templateId: String): Uri? {
        val path = uri.path ?: return null
        val imagePart = kotlin.jvm.internal.l_2.u0(File(path), "image")
        val stylePart = MultipartBody.Part.createFormData("style_id", templateId)
        val image = api.retouch(imagePart, null, stylePart).image ?: return null
        val out = File.createTempFile("template_", ".png")
        out.writeBytes(Base64.decode(image, Base64.DEFAULT))
        return Uri.fromFile(out)
    }
}
