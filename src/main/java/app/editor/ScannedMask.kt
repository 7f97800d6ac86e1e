/*
 * Erase state with code 2 that carries a scanned mask as a bitmap and as a string.
 */
package app.editor

import android.graphics.Bitmap

data class ScannedMask(
    val maskBitmap: Bitmap?,
    val mask: String?,
) : EraseState(2) {
    override fun toString(): String = "Scanned(maskBitmap=$maskBitmap, mask=$mask)"
}
