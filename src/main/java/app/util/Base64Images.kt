package app.util

import android.graphics.Bitmap
import imaging.BitmapDecoder

/** The base64 images of the AI backend's answers as bitmaps (the name the AI skin processor uses). */
object Base64Images {
    /** The bitmap [data] encodes; null when it is not a readable base64 image. */
    @JvmStatic
    fun toBitmap(data: String): Bitmap? = BitmapDecoder.decodeBase64(data)
}
