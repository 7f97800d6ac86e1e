/*
 * Image view that paints a rounded, translucent black backing, draws the image over it, then
 * outlines the bounds with a dashed stroke that uses the same corner radius. Setting cornerRadius
 * redraws the view.
 */
package minebex.border2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.support.v4.media.session.a_2
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class RoundedImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AppCompatImageView(context, attrs, defStyleAttr) {

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Computed once from context at construction; the outline rect is inset by half of this width.
     */
    val strokeWidth: Float = a_2.z(context, 1f)
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#00FFF0")
        strokeWidth = this@RoundedImageView.strokeWidth
        // Dashes and gaps of 10 pixels each, starting at phase 0.
        pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
    }
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.BLACK
        alpha = 153
    }

    /**
     * Reused and reset on every draw.
     */
    val outlinePath = Path()
    val rect = RectF()

    /**
     * Order matters: the fill goes first so the image covers it, and the stroke goes last so it
     * sits on top.
     */
    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)
        super.onDraw(canvas)

        // Adjust rect to account for stroke width
        rect.set(
            strokeWidth / 2,
            strokeWidth / 2,
            width - strokeWidth / 2,
            height - strokeWidth / 2
        )

        // Draw stroke over the path
        outlinePath.reset()
        // A stroke is centred on its path, so insetting by half its width keeps the whole stroke
        // inside the view. Example: a width of 4 on a 100 by 50 view gives a rect from (2, 2) to
        // (98, 48).
        outlinePath.addRoundRect(
            rect,
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        canvas.drawPath(outlinePath, strokePaint)
    }
}
