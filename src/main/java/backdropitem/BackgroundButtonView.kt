/*
 * Shows a backdrop item's image, taken from its thumbnail URL when that is set and from its path
 * otherwise, in a view at least 56 dp on each side. Selection is marked by a 2 dp outline drawn as
 * the foreground, over the image.
 */
package backdropitem

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import coil.load
import ixvelio.app.remove.norvitra.data.LorvaRa

/** A square backdrop swatch of the passport editor, outlined while selected. */
class BackgroundButtonView(context: Context) : ImageView(context) {
    init {
        scaleType = ScaleType.CENTER_CROP
        // The 56 dp floor converted to pixels and truncated; at density 3 this gives 168 px.
        val size = (56 * resources.displayMetrics.density).toInt()
        minimumWidth = size
        minimumHeight = size
    }

    fun setItem(item: LorvaRa) {
        load(item.thumbnailUrl ?: item.path)
    }

    fun setSelectedState(selected: Boolean) {
        isSelected = selected
        foreground = if (selected) GradientDrawable().apply {
            setStroke((2 * resources.displayMetrics.density).toInt(), Color.parseColor("#4014EF"))
        } else null
    }

    fun setClick(listener: View.OnClickListener?) = setOnClickListener(listener)
}
