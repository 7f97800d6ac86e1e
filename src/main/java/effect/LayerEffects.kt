package effect

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.graphics.createBitmap
import effects.isNone
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import layer.OutlineMask

/*
 * Shadow and outline images of a preview layer. Both are drawn from the alpha of the layer's
 * bitmap and are wider than it by a padding on every side, so the layer scales their display
 * width by the same ratio (see LayerView). Sizes and blurs are given on a 0..100 scale, as a
 * thousandth of the bitmap's longer side each (100 is a tenth of it).
 */

/** Pixels for a 0..100 effect value on a bitmap whose longer side is [longSide]. */
private fun effectPixels(value: Int, longSide: Int): Float = value.coerceIn(0, 100) * longSide / 1000f

/**
 * The shadow of [source]: its shape in the shadow's colour at the shadow's intensity, blurred by
 * the shadow's blur. Null when there is no source or the shadow is none. The offset of the shadow
 * is not applied here; the layer moves the shadow view by it.
 */
suspend fun buildShadow(shadow: LayerShadow, source: Bitmap?): Bitmap? = withContext(Dispatchers.Default) {
    if (source == null || source.isRecycled || shadow.isNone()) return@withContext null
    val radius = effectPixels(shadow.blur, max(source.width, source.height))
    val padding = ceil(radius).toInt()
    val alpha = source.extractAlpha()
    val result = createBitmap(source.width + 2 * padding, source.height + 2 * padding)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = shadow.color
        this.alpha = shadow.intensity255
        if (radius >= 1f) maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
    }
    Canvas(result).drawBitmap(alpha, padding.toFloat(), padding.toFloat(), paint)
    alpha.recycle()
    result
}

/**
 * Spreads the shape of [shape] outwards by [radius] pixels onto [target], drawn with its top left
 * at [offset]: the shape is stamped at points of three rings around each pixel, which covers the
 * disc for shapes without holes narrower than a third of the radius.
 */
private fun dilate(shape: Bitmap, target: Canvas, offset: Float, radius: Float) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    target.drawBitmap(shape, offset, offset, paint)
    if (radius < 0.5f) return
    for (ring in 1..3) {
        val r = radius * ring / 3f
        // About one stamp per two pixels of the ring's circumference, at least eight.
        val steps = max(8, (PI * r).toInt())
        for (i in 0 until steps) {
            val angle = 2 * PI * i / steps
            target.drawBitmap(shape, offset + (r * cos(angle)).toFloat(), offset + (r * sin(angle)).toFloat(), paint)
        }
    }
}

/**
 * The outline of [source]: its shape spread out by the outline's size, in the outline's colour and
 * blurred by its blur. Null when there is no source or the outline is none.
 *
 * The spread shape is a mask that is handed to [onCacheMask] for reuse; a cached [mask] built for a
 * smaller size than this outline's is spread further instead of starting again from the source.
 * A mask's edgeSum is its padding on each side in pixels.
 */
suspend fun buildOutline(
    outline: LayerOutline,
    source: Bitmap?,
    mask: OutlineMask?,
    onCacheMask: (OutlineMask) -> Unit,
): Bitmap? = withContext(Dispatchers.Default) {
    if (source == null || source.isRecycled || outline.isNone() || outline.outlineSize <= 0) return@withContext null
    val longSide = max(source.width, source.height)
    val radius = effectPixels(outline.outlineSize, longSide)
    val padding = ceil(radius).toInt()

    val spread = createBitmap(source.width + 2 * padding, source.height + 2 * padding, Bitmap.Config.ALPHA_8)
    val usable = mask?.takeIf { it.size <= outline.outlineSize && !it.bitmap.isRecycled }
    if (usable != null) {
        // The cached mask already holds the shape spread by its own padding.
        dilate(usable.bitmap, Canvas(spread), (padding - usable.edgeSum).toFloat(), radius - usable.edgeSum)
    } else {
        val alpha = source.extractAlpha()
        dilate(alpha, Canvas(spread), padding.toFloat(), radius)
        alpha.recycle()
    }
    if (usable == null || usable.size != outline.outlineSize) {
        onCacheMask(OutlineMask(outline.outlineSize, padding, spread))
    }

    val blur = effectPixels(outline.blur, longSide)
    val result = createBitmap(spread.width, spread.height)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        colorFilter = PorterDuffColorFilter(outline.color, PorterDuff.Mode.SRC_IN)
        if (blur >= 1f) maskFilter = BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL)
    }
    Canvas(result).drawBitmap(spread, 0f, 0f, paint)
    result
}
