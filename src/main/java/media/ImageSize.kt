package media

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

/** The pixel size (width, height) of the image at [uri], read from its header; null if unreadable. */
fun Context.getImageSize(uri: Uri?): Pair<Int, Int>? {
    if (uri == null) return null
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    return runCatching {
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        if (options.outWidth > 0 && options.outHeight > 0) options.outWidth to options.outHeight else null
    }.getOrNull()
}
