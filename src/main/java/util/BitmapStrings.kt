package util

import android.graphics.Bitmap
import imaging.BitmapDecoder

/** Decodes this base64 image (as the AI backend answers) into a bitmap; throws when it is not a decodable image. */
fun String.decodeBitmap(): Bitmap = BitmapDecoder.decode(this)
