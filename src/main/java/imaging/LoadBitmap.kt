package imaging

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.util.ImageLoader

/** Decodes [uri] (file, content or web address) into a software bitmap; null when it cannot be loaded. */
suspend fun loadBitmap(context: Context, uri: Uri): Bitmap? = ImageLoader.loadBitmap(context, uri)

/** Decodes [uri] at its own size, never scaled to the screen (a LUT, whose cells must keep their size); null when it cannot be loaded. */
suspend fun loadOriginalBitmap(context: Context, uri: Uri): Bitmap? {
    val request = coil.request.ImageRequest.Builder(context).data(uri).allowHardware(false).size(coil.size.Size.ORIGINAL).build()
    val result = coil.Coil.imageLoader(context).execute(request) as? coil.request.SuccessResult ?: return null
    return (result.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
}
