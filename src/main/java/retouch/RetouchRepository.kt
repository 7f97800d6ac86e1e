package retouch

import android.net.Uri
import api.AiSkinApi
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
}
