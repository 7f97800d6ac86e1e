/*
 * Builds a colour swatch in code as three stacked layers: a round image, an oval ring and a
 * centred tick, the last two hidden at first. The binding gives callers these layers to fill and
 * show. The setters only store the colour string, selection, icon size and click listener in
 * fields.
 */
package ixvelio.app.remove.melvovan.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

/** One round colour swatch of a colour row, ringed and ticked while selected. */
class IxveLioColorItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** The swatch's parts, as a view binding would name them. */
    class Binding(val colorImage: ShapeableImageView, val selectionBorder: View, val selectionIcon: ImageView)

    @JvmField
    val binding: Binding

    @JvmField
    var iconSizeDp: Float = 32f

    @JvmField
    var itemSelected: Boolean = false

    @JvmField
    var clickListener: View.OnClickListener? = null

    private var color: String? = null

    init {
        val colorImage = ShapeableImageView(context).apply {
            // Pill corners on every side keep the image round at any size.
            shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build()
        }
        val border = View(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // The ring is 2 dp wide, truncated to whole pixels, e.g. 5 px at density 2.75.
                setStroke((2 * resources.displayMetrics.density).toInt(), Color.parseColor("#4014EF"))
            }
            visibility = GONE
        }
        val icon = ImageView(context).apply {
            setImageResource(android.R.drawable.checkbox_on_background)
            visibility = GONE
        }
        // The add order is the drawing order, so the ring and tick draw over the colour.
        addView(colorImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(border, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        binding = Binding(colorImage, border, icon)
    }

    fun getColor(): String? = color

    fun setColor(color: String?) {
        this.color = color
    }

    fun setItemSelected(itemSelected: Boolean) {
        this.itemSelected = itemSelected
    }

    fun setIconSizeDp(iconSizeDp: Float) {
        this.iconSizeDp = iconSizeDp
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }
}
