package app.editor.navigation

import android.graphics.Rect
import imaging.BitmapDecoder
import imaging.cutOutMask
import ixvelio.app.remove.network.model.RemoveBackgroundResponse
import java.io.File

/** The file itself (the cache copy is already a file). */
fun File.toFile(): File = this

/**
 * The bounds of the cut-out's visible pixels as left, top, right, bottom; null when the answer
 * holds no readable image or nothing in it is visible.
 */
val RemoveBackgroundResponse.box: List<Int>?
    get() {
        val cutOut = BitmapDecoder.decodeBase64(outputImage) ?: return null
        val rect = cutOutMask(cutOut, cutOut.width, cutOut.height).box ?: return null
        return listOf(rect.left, rect.top, rect.right, rect.bottom)
    }

/** The rectangle of a left, top, right, bottom list; null unless it holds four values. */
fun List<Int>.listToRect(): Rect? = if (size == 4) Rect(this[0], this[1], this[2], this[3]) else null
