package textstyle

import android.widget.TextView
import fonts.setFontInfo

/** Styles the thumbnail of a text layer's row in the layer list. */
object EditorMenuThumbnailBinder {
    /** Shows [view]'s text in the layer's [font] and Typeface [style]. */
    @JvmStatic
    fun applyTextStyle(view: TextView, font: String?, style: Int) {
        view.setFontInfo(font, style)
    }
}
