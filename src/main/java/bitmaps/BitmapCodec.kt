package bitmaps

import android.graphics.Bitmap
import imaging.BitmapDecoder

/** Turns the base64 images the AI backend answers with into bitmaps. */
object BitmapCodec {
    /** The bitmap [data] encodes; null when it is not a readable base64 image. */
    @JvmStatic
    fun fromBase64(data: String): Bitmap? = BitmapDecoder.decodeBase64(data)
}
