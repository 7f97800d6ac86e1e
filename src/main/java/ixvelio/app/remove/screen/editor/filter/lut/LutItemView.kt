package ixvelio.app.remove.screen.editor.filter.lut

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import ixvelio.app.remove.network.model.LUTItem

/**
 * One filter of the LUT menu: its thumbnail and name, outlined while selected. A divider item
 * (the end of a category) shows as a thin vertical line.
 */
class LutItemView(context: Context) : LinearLayout(context) {
    private val density = resources.displayMetrics.density
    private val thumbnail = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val name = TextView(context).apply {
        textSize = 11f
        gravity = Gravity.CENTER
        maxLines = 1
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val size = (64 * density).toInt()
        addView(thumbnail, LayoutParams(size, size))
        addView(name, LayoutParams(size, LayoutParams.WRAP_CONTENT))
    }

    fun bind(item: LUTItem, selected: Boolean) {
        if (item.isDivider) {
            thumbnail.visibility = GONE
            name.visibility = GONE
            setBackgroundColor(Color.LTGRAY)
            layoutParams = (layoutParams ?: LayoutParams(0, 0)).apply {
                width = (1 * density).toInt().coerceAtLeast(1)
                height = (64 * density).toInt()
            }
            return
        }
        thumbnail.visibility = VISIBLE
        name.visibility = VISIBLE
        name.text = item.name
        Glide.with(thumbnail).load(item.thumbnailUrl).into(thumbnail)
        val padding = (2 * density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(if (selected) Color.parseColor("#FF6C4DF5") else Color.TRANSPARENT)
    }
}
