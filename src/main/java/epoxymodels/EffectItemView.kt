package epoxymodels

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load

/**
 * One style of a styles list: its thumbnail over its name. The selected style is shown at full
 * strength, the others dimmed; a tap goes to [clickListener].
 */
class EffectItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val thumbnail = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val title = TextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 1
    }

    init {
        orientation = VERTICAL
        val size = (64 * resources.displayMetrics.density).toInt()
        addView(thumbnail, LayoutParams(size, size))
        addView(title, LayoutParams(size, LayoutParams.WRAP_CONTENT))
    }

    var thumbnailUrl: String? = null
        set(value) {
            field = value
            thumbnail.load(value)
        }

    var name: String? = null
        set(value) {
            field = value
            title.text = value
        }

    var isItemSelected: Boolean = false
        set(value) {
            field = value
            alpha = if (value) 1f else 0.6f
        }

    var clickListener: OnClickListener? = null
        set(value) {
            field = value
            setOnClickListener(value)
        }
}
