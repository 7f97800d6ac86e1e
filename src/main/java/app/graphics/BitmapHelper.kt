package app.graphics

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

/** Small bitmap helpers: image size without decoding, and a config safe for software drawing. */
object BitmapHelper {

    /**
     * Width and height of the image at [uri], read from its header only; an unreadable image gives
     * (0, 0).
     */
    fun readImageInfo(context: Context, uri: Uri): Pair<Int, Int> {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        runCatching {
            context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
        }
        return Pair(options.outWidth.coerceAtLeast(0), options.outHeight.coerceAtLeast(0))
    }

    /** The bitmap's own config, or ARGB_8888 when it has none or is a hardware bitmap. */
    fun getSafeConfig(bitmap: Bitmap): Bitmap.Config {
        val config = bitmap.config ?: return Bitmap.Config.ARGB_8888
        val isHardware = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
        return if (isHardware) Bitmap.Config.ARGB_8888 else config
    }
}
