package fonts

import android.graphics.Typeface
import android.widget.TextView
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

/**
 * Sets the text's typeface from a font name and a Typeface style. A font bundled under that name
 * (res/font) is used when present; otherwise the default family in that style.
 */
fun TextView.setFontInfo(font: String?, style: Int) {
    val resId = if (font.isNullOrEmpty()) 0 else resources.getIdentifier(font, "font", context.packageName)
    val base = if (resId != 0) runCatching { androidx.core.content.res.ResourcesCompat.getFont(context, resId) }.getOrNull() else null
    setTypeface(base ?: Typeface.DEFAULT, style)
}

/** Applies a text style to the field: font, size, colour, spacing and capitals. */
fun TextView.setStyle(item: TextItem) {
    setFontInfo(item.font, item.textStyle)
    textSize = item.textSize
    setTextColor(item.textColor)
    letterSpacing = item.characterSpacing
    setLineSpacing(0f, item.lineSpacing)
    isAllCaps = item.allCaps
}
