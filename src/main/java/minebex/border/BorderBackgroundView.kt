package minebex.border

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

/**
 * The collage's border band: a frame [borderSize] pixels wide drawn in [borderColor] along the
 * view's edges, leaving the inside clear so the cells show through.
 */
class BorderBackgroundView(context: Context) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val band = Path()
    private val outer = RectF()
    private val inner = RectF()

    var borderColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    var borderSize: Float = 0f
        set(value) {
            field = value.coerceAtLeast(0f)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (borderSize <= 0f) return
        outer.set(0f, 0f, width.toFloat(), height.toFloat())
        inner.set(borderSize, borderSize, width - borderSize, height - borderSize)
        band.reset()
        band.fillType = Path.FillType.EVEN_ODD
        band.addRect(outer, Path.Direction.CW)
        // A border wider than half the view covers it entirely.
        if (inner.width() > 0f && inner.height() > 0f) {
            band.addRect(inner, Path.Direction.CW)
        }
        paint.color = borderColor
        canvas.drawPath(band, paint)
    }
}
