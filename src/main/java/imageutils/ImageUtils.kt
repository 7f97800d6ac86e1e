package imageutils

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import java.util.Locale

/** Image facts shown to the user. */
object ImageUtils {
    /**
     * "width x height px · size" of the image at [uri] (e.g. "1080 x 1920 px · 1.2 MB"), or null when
     * there is no uri or it cannot be read.
     */
    @JvmStatic
    fun getImageDetails(context: Context, uri: Uri?): String? {
        uri ?: return null
        val resolver = context.contentResolver
        return try {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options); Unit } ?: return null
            val bytes = resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
            val size = if (bytes >= 0) " · " + formatSize(bytes) else ""
            "${options.outWidth} x ${options.outHeight} px$size"
        } catch (e: Exception) {
            null
        }
    }

    private fun formatSize(bytes: Long): String = when {
        bytes >= 1024 * 1024 -> String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
        bytes >= 1024 -> String.format(Locale.US, "%.0f KB", bytes / 1024.0)
        else -> "$bytes B"
    }
}
