package ixvelio.app.remove.melvovan.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** An icon-over-label action button of the layer editor's menus; the layout gives its picture (android:src) and word (android:text). */
class LayerActionItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @get:JvmName("iconView")
    val imageView = ImageView(context)
    private val titleView = TextView(context)

    /** The label under the icon. */
    @get:JvmName("labelView")
    val textView: TextView
        get() = titleView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        titleView.gravity = Gravity.CENTER
        titleView.textSize = 12f
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text)).apply {
            imageView.setImageDrawable(getDrawable(0))
            titleView.text = getText(1)
            recycle()
        }
    }

    /**
     * Marks the action as applied (e.g. a style that differs from its default): the item and its
     * icon and label take the activated state, which their drawables and colours can show.
     */
    fun setHighlighted(highlighted: Boolean) {
        isActivated = highlighted
        imageView.isActivated = highlighted
        titleView.isActivated = highlighted
    }

    fun getTitleView(): TextView = titleView

    /** The title under the name the image layer menu uses. */
    fun getTextView(): TextView = titleView

    /** The icon under the name the image layer menu uses. */
    fun getImageView(): ImageView = imageView
}
