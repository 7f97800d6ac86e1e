package repository

import android.graphics.Bitmap
import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope

/**
 * Block that crops [bitmap] to [rect] (kept inside the bitmap); the cut-out, or null when the two
 * do not overlap.
 */
class CropBitmapToFile(
    private val bitmap: Bitmap,
    private val rect: Rect,
) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val area = Rect(rect)
        if (!area.intersect(0, 0, bitmap.width, bitmap.height) || area.isEmpty) return null
        return Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height())
    }
}
