package app.editor.state

import android.graphics.Bitmap
import android.net.Uri
import app.billing.ImageUtils

/** Width and height of the picture at [uri], read from its header only; null when it cannot be read. */
internal fun ImageUtils.getImageSize(uri: Uri): Pair<Int, Int>? = loadImageModel(uri)

/**
 * Draws each face result over [bitmap] at its box (x, y, width, height, times [scale]) and saves the
 * picture; answers its path. Faces without a bitmap are left as they are.
 */
internal fun ImageUtils.mergeFaces(bitmap: Bitmap, faces: List<Pair<List<Int>, Bitmap?>>, scale: Int): String =
    drawStickers(bitmap, faces.toMutableList(), scale)
