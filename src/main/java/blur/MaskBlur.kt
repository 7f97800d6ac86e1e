package blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint

/** Softens a selection mask's edge for the selective editor's mask overlay. */
object MaskBlur {
    /**
     * [mask] with its edge feathered by [feather] (0..1, a share of 5% of the mask's shorter side),
     * drawn through [processor]'s blur; [feather] 0 gives a plain copy.
     */
    @JvmStatic
    fun featherMask(context: Context, processor: Paint, mask: Bitmap, feather: Float): Bitmap {
        val out = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        val radius = feather.coerceIn(0f, 1f) * minOf(mask.width, mask.height) * 0.05f
        processor.maskFilter = if (radius > 0f) BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL) else null
        Canvas(out).drawBitmap(mask.extractAlpha(), 0f, 0f, processor)
        return out
    }
}
