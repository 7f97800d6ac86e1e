package app.billing

import android.graphics.Bitmap
import android.util.Base64
import ixvelio.app.remove.network.model.DetectObjectModel
import java.io.ByteArrayOutputStream

/**
 * Readies scanned objects for the object list: objects without a required mask id are dropped,
 * suggested ones come first, and each gets a JPEG thumbnail of its box cut from [bitmap] (none
 * without a bitmap or for a box outside it).
 */
fun mapDetectedObjects(
    bitmap: Bitmap?,
    objects: List<DetectObjectModel>,
    suggestions: List<String>,
): List<DetectObjectModel> =
    objects
        .filter { !it.requiredMaskId.isNullOrEmpty() }
        .sortedBy { if (it.requiredMaskId in suggestions) 0 else 1 }
        .onEach { obj -> if (bitmap != null) obj.maskImageBase64 = thumbnailOf(bitmap, obj.box) }

private fun thumbnailOf(bitmap: Bitmap, box: List<Float>): String? {
    if (box.size < 4) return null
    val left = box[0].toInt().coerceIn(0, bitmap.width)
    val top = box[1].toInt().coerceIn(0, bitmap.height)
    val right = box[2].toInt().coerceIn(left, bitmap.width)
    val bottom = box[3].toInt().coerceIn(top, bitmap.height)
    if (right - left < 1 || bottom - top < 1) return null
    val crop = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
    val out = ByteArrayOutputStream()
    crop.compress(Bitmap.CompressFormat.JPEG, 85, out)
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}
