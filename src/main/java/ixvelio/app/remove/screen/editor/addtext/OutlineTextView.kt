package ixvelio.app.remove.screen.editor.addtext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that can draw an outline around its glyphs: [outlineColor] (null for none), stroke
 * [outlineWidth] in pixels and [outlineOpacity] from 0 to 100.
 */
class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var outlineColor: Int? = null
    var outlineWidth: Float = 0f
    var outlineOpacity: Float = 100f

    override fun onDraw(canvas: Canvas) {
        val color = outlineColor
        if (color != null && outlineWidth > 0f) {
            // The stroke pass is drawn first so the filled text sits on top of it.
            val textColors = textColors
            val alpha = (outlineOpacity.coerceIn(0f, 100f) * 2.55f).toInt()
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = outlineWidth
            paint.strokeJoin = Paint.Join.ROUND
            setTextColor((alpha shl 24) or (color and 0x00FFFFFF))
            super.onDraw(canvas)
            paint.style = Paint.Style.FILL
            setTextColor(textColors)
        }
        super.onDraw(canvas)
    }
}
