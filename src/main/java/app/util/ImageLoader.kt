package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

/** Image loading helpers over Coil's shared loader. */
object ImageLoader {

    /** The backend's base URL (the string the API client is built on). */
    @JvmStatic
    fun getBaseUrl(context: Context): String = context.getString(ixvelio.app.remove.R.string.base_url)

    /** Decodes [uri] into a software bitmap, or null when it cannot be loaded. */
    suspend fun loadBitmap(context: Context, uri: Uri): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(uri)
            .allowHardware(false)
            .build()
        val result = context.imageLoader.execute(request) as? SuccessResult ?: return null
        return (result.drawable as? BitmapDrawable)?.bitmap
    }
}
