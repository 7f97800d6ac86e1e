package imageinfo

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import sizes.IconTab

/** Reads an image's pixel size without decoding it. */
object ImageSizeReader {
    /** Width and height of the image at [uri], or null when it cannot be opened or read. */
    @JvmStatic
    fun readSize(context: Context, uri: Uri): IconTab<Int, Int>? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        runCatching {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        }.getOrNull()
        return if (options.outWidth > 0 && options.outHeight > 0) IconTab(options.outWidth, options.outHeight) else null
    }
}
