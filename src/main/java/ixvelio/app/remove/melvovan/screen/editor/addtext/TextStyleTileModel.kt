/*
 * Creates a centred TextView tile at least 72dp square, with a rounded GradientDrawable background
 * of 12dp corner radius. Three named props set it up: item sets the text, colour, font and
 * background tint; selected draws or clears a 2dp outline on that same drawable; clickListener
 * sets the tap handler.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import fonts.setFontInfo
import ixvelio.app.remove.customview.epoxy.SimpleViewModel
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

/** Epoxy model of one text style tile: the style's name drawn in its own style, outlined when selected. */
class TextStyleTileModel : SimpleViewModel<TextView>({ context ->
    TextView(context).apply {
        gravity = Gravity.CENTER
        // This converts dp to pixels: on a density-2 screen, 72 becomes 144 px.
        val size = (72 * resources.displayMetrics.density).toInt()
        minWidth = size
        minHeight = size
        background = GradientDrawable().apply { cornerRadius = 12 * resources.displayMetrics.density }
    }
}) {
    fun id(id: CharSequence): TextStyleTileModel = apply { super.id(id) }

    fun item(item: TextItem): TextStyleTileModel = apply {
        prop("item", item) { view ->
            view.text = item.text
            // Large styles are capped to fit the tile: a 36f style shows at 20f, while a 14f style
            // stays at 14f.
            view.textSize = minOf(item.textSize, 20f)
            view.setTextColor(item.textColor)
            view.setFontInfo(item.font, item.textStyle)
            // The tint colours the rounded drawable, which is the same drawable that selected
            // gives its stroke.
            view.backgroundTintList = ColorStateList.valueOf(item.backgroundColor)
        }
    }

    fun selected(selected: Boolean): TextStyleTileModel = apply {
        // An unselected tile gets stroke width 0, which removes the outline. A selected tile at
        // density 3 gets (2 × 3).toInt() = 6 px.
        prop("selected", selected) { view ->
            view.isSelected = selected
            (view.background as? GradientDrawable)?.setStroke(if (selected) (2 * view.resources.displayMetrics.density).toInt() else 0, 0xFF4014EF.toInt())
        }
    }

    fun clickListener(listener: View.OnClickListener?): TextStyleTileModel =
        apply { callback("clickListener", listener) { it.setOnClickListener(listener) } }
}
