package app.editor.bindings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import androidx.core.graphics.createBitmap
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import kotlin.math.ceil
import kotlin.math.max

/** Draws a text layer's text in its style into a bitmap, wrapped at a given width. */
object TextBitmapRenderer {

    /** The paint of [item]'s style (size in sp, colour, letter spacing, typeface). */
    private fun paintOf(item: TextItem, context: Context): TextPaint {
        val density = context.resources.displayMetrics.scaledDensity
        return TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            textSize = item.textSize * density
            color = item.textColor
            letterSpacing = item.characterSpacing
            typeface = Typeface.defaultFromStyle(item.typefaceStyle)
        }
    }

    private fun textOf(item: TextItem): String = if (item.allCaps) item.text.uppercase() else item.text

    /** The width of [item]'s longest line, so nothing wraps at it (at least 1 px). */
    fun naturalWidth(item: TextItem, context: Context): Int {
        val paint = paintOf(item, context)
        return max(1, ceil(textOf(item).lines().maxOf { paint.measureText(it) }).toInt())
    }

    /**
     * [item]'s text laid out [width] px wide (lines longer than that wrap), aligned by the item's
     * gravity, as tall as the lines need.
     */
    fun render(item: TextItem, context: Context, width: Int): Bitmap {
        val paint = paintOf(item, context)
        val text = textOf(item)
        val alignment = when (item.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            Gravity.START -> Layout.Alignment.ALIGN_NORMAL
            Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        val layoutWidth = max(1, width)
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, layoutWidth)
            .setAlignment(alignment)
            .setLineSpacing(0f, item.lineSpacing)
            .build()
        val bitmap = createBitmap(layoutWidth, max(1, layout.height))
        layout.draw(Canvas(bitmap))
        return bitmap
    }
}
