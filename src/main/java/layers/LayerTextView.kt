package layers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.graphics.createBitmap
import app.editor.listeners2.LayerMenuItem
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import layer.LayerView
import kotlin.math.ceil
import kotlin.math.max

/** The preview's view of a text layer: draws the item's text in its style into the layer bitmap. */
class LayerTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LayerView(context, attrs, defStyleAttr) {

    var textItem: TextItem? = null

    override fun bindItem(data: LayerMenuItem) {
        val item = (data as? EditorMenuTextItem)?.textItem ?: return
        textItem = item
        setWrapperBitmap(renderText(item))
    }

    private fun renderText(item: TextItem): android.graphics.Bitmap {
        val density = resources.displayMetrics.scaledDensity
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            textSize = item.textSize * density
            color = item.textColor
            letterSpacing = item.characterSpacing
            typeface = Typeface.defaultFromStyle(item.typefaceStyle)
        }
        val text = if (item.allCaps) item.text.uppercase() else item.text
        val alignment = when (item.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            Gravity.START -> Layout.Alignment.ALIGN_NORMAL
            Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        val width = max(1, ceil(text.lines().maxOf { paint.measureText(it) }).toInt())
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(alignment)
            .setLineSpacing(0f, item.lineSpacing)
            .build()
        val bitmap = createBitmap(width, max(1, layout.height))
        layout.draw(Canvas(bitmap))
        return bitmap
    }
}
