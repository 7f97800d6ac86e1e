/*
 * Draws a rounded, gradient-coloured outline inside its own bounds over a transparent background.
 * onSizeChanged prepares the inset rectangle and a stroke paint whose gradient runs horizontally
 * across the full width, and onDraw strokes that rectangle. The paint gets its style and shader
 * only at the first size change.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.toColorInt
import app.common.ViewUtils

class GradientBorderView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val gradientColors = intArrayOf(
        "#13A2D1".toColorInt(),
        "#377AFB".toColorInt(),
        "#AF0FC9".toColorInt()
    )
    
    private val borderWidth = ViewUtils.dpToPx(2f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()
    
    /**
     * Setting the radius redraws the border at once.
     */
    var cornerRadius = ViewUtils.dpToPx(6f).toFloat()
        set(value) {
            field = value
            invalidate()
        }

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the path, so the radius is reduced by half the border width to
        // keep the outer edge of the stroke on cornerRadius.
        canvas.drawRoundRect(
            bounds,
            cornerRadius - borderWidth/2,
            cornerRadius - borderWidth/2,
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        
        // Update bounds
        bounds.set(
            borderWidth.toFloat()/2,
            borderWidth.toFloat()/2,
            w - borderWidth.toFloat()/2,
            h - borderWidth.toFloat()/2
        )

        // Create gradient
        val gradient = LinearGradient(
            0f, 0f,
            w.toFloat(), 0f,
            gradientColors,
            null,
            Shader.TileMode.CLAMP
        )

        paint.apply {
            shader = gradient
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
        }
    }
}
