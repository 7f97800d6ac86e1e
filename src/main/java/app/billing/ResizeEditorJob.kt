package app.billing

import android.graphics.Bitmap
import androidx.core.graphics.scale
import coil.size.Size
import coil.transform.Transformation

/**
 * Coil transformation that shrinks a decoded image so its longer side is at most [maxSide] pixels,
 * keeping the aspect ratio; smaller images pass through unchanged.
 */
class ResizeEditorJob(private val maxSide: Int = 1080) : Transformation {

    override val cacheKey: String = "${ResizeEditorJob::class.java.name}-$maxSide"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val longer = maxOf(input.width, input.height)
        if (longer <= maxSide) return input
        val ratio = maxSide.toFloat() / longer
        return input.scale(
            (input.width * ratio).toInt().coerceAtLeast(1),
            (input.height * ratio).toInt().coerceAtLeast(1)
        )
    }
}
