package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.ui.geometry.Size

/** Decodes the base64 images the AI backend answers with into bitmaps. */
object BitmapDecoder {
    /** Decodes a base64 image; throws IllegalArgumentException when it is not a decodable image. */
    @JvmStatic
    fun decode(base64: String): Bitmap =
        decodeBase64(base64) ?: throw IllegalArgumentException("Base64 data is not a decodable image")

    /** Same as [decode]; the context is accepted for callers that hold one. */
    @JvmStatic
    fun decode(context: Context, base64: String): Bitmap = decode(base64)

    /** Decodes a base64 image, or gives null when it is not a decodable image. */
    @JvmStatic
    fun decodeImage(context: Context, base64: String): Bitmap? = decodeBase64(base64)

    /** Decodes a base64 image; null, empty, malformed or undecodable input gives null. */
    @JvmStatic
    fun decodeBase64(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        val bytes = try {
            Base64.decode(base64, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return null
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /** A size of width by height pixels. */
    @JvmStatic
    fun sizeOf(width: Float, height: Float): Size = Size(width, height)
}
