package app.editor

import android.content.Context
import android.graphics.Bitmap
import imaging.BitmapDecoder

/** Decodes a base64 mask the AI backend answered with; null when it is not a decodable image. */
internal fun Context.decodeBitmap(base64: String): Bitmap? = BitmapDecoder.decodeImage(this, base64)
