package util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import imaging.BitmapDecoder
import java.net.URL

/**
 * Decodes this image as the AI backend answers it, base64 or the URL of a result file (enhance's
 * output_images), into a bitmap; throws when it is not a decodable image.
 */
fun String.decodeBitmap(): Bitmap =
    if (startsWith("http://") || startsWith("https://")) {
        URL(this).openStream().use { BitmapFactory.decodeStream(it) } ?: throw IllegalArgumentException("Not an image: $this")
    } else {
        BitmapDecoder.decode(this)
    }
