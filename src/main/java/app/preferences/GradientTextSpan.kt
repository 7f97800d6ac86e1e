/*
 * Text span that paints characters with a three-stop linear gradient running from (0,0) to
 * (width,height). It only changes the paint's shader, so it affects drawing, not measurement.
 */
package app.preferences

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class GradientTextSpan(
    private val colorStart: Int,
    private val colorEnd: Int,
    private val width: Int,
    private val height: Int
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint) {
        val w = width.toFloat()
        val h = height.toFloat()
        // A new shader is built on every draw-state update. Stops are colorStart at 0, the fixed
        // "#0051EF" at 0.2, and colorEnd at 1. For example, width 200 with height 0 puts the
        // middle stop at x=40. REPEAT starts the gradient again past (width,height).
        val linearGradient = LinearGradient(
            /* x0 = */ 0f,
            /* y0 = */ 0f,
            /* x1 = */ w,
            /* y1 = */ h,
            /* colors = */ intArrayOf(colorStart, Color.parseColor("#0051EF"), colorEnd),
            /* positions = */ floatArrayOf(0.0f, 0.2f, 1.0f),
            /* tile = */ Shader.TileMode.REPEAT
        )
        tp.shader = linearGradient
    }
}
