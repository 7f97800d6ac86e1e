package ixvelio.app.remove.screen.selective

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The selected segment's mask drawn tinted over the picture, its edge feathered by [feather]
 * ([refreshBlur]). A new mask flashes in and fades out; while the range adjustment is edited the
 * mask stays shown ([setMaskVisible]).
 */
class SelectiveEditorMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var maskBitmap: Bitmap? = null
        private set

    /** [maskBitmap] feathered; what is drawn once ready. */
    var blurBitmap: Bitmap? = null
        set(value) {
            field = value
            postInvalidate()
        }

    /** Edge softness, 0..1. */
    var feather: Float = 0.5f
        private set

    /** The paint the feathering blurs through. */
    val blurProcessor = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /** True while the mask is to stay shown; the fade-out then leaves it in place. */
    var keepVisible = false

    /** The running fade-out, when there is one. */
    var fadeAnimator: ValueAnimator? = null

    /** Opacity of the overlay, 0..1. */
    var maskAlpha = 0f
        set(value) {
            field = value
            invalidate()
        }

    /** Where the picture is drawn, in this view's coordinates. */
    var contentRect = RectF()

    private val tintPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        colorFilter = PorterDuffColorFilter(Color.argb(153, 77, 124, 255), PorterDuff.Mode.SRC_IN)
    }

    /** Shows [mask] (null: none) with edge softness [feather]: it flashes in, then fades out. */
    fun setMask(mask: Bitmap?, feather: Float) {
        if (mask === maskBitmap && feather == this.feather) return
        maskBitmap = mask
        this.feather = feather
        blurBitmap = null
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch { refreshBlur(this@SelectiveEditorMask) }
        if (mask == null) return
        fadeAnimator?.cancel()
        val flash = ValueAnimator.ofFloat(maskAlpha, 1f)
        flash.duration = 200L
        flash.addUpdateListener(MaskUpdateListener(this, 0))
        flash.addListener(MaskAnimationListener(if (keepVisible) 0 else 1, this))
        flash.start()
    }

    /** Keeps the mask shown ([visible]) or lets it fade away. */
    fun setMaskVisible(visible: Boolean) {
        if (visible == keepVisible) return
        keepVisible = visible
        fadeAnimator?.cancel()
        if (visible) {
            maskAlpha = 1f
        } else {
            val fade = ValueAnimator.ofFloat(maskAlpha, 0f)
            fade.duration = 300L
            fade.addUpdateListener(MaskUpdateListener(this, 1))
            fade.addListener(MaskAnimationListener(0, this))
            fade.start()
            fadeAnimator = fade
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mask = blurBitmap ?: maskBitmap ?: return
        if (maskAlpha <= 0f || contentRect.isEmpty) return
        tintPaint.alpha = (maskAlpha * 255).toInt()
        canvas.drawBitmap(mask, null, contentRect, tintPaint)
    }

    companion object {
        /** Takes the overlay away (the mask is kept for the next flash). */
        @JvmStatic
        fun hideMask(mask: SelectiveEditorMask) {
            mask.maskAlpha = 0f
        }
    }
}
