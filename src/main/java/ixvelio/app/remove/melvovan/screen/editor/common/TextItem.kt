package ixvelio.app.remove.melvovan.screen.editor.common

import android.graphics.Color
import android.os.Parcelable
import android.view.Gravity
import kotlinx.parcelize.Parcelize

/**
 * A text style (and, once typed, the text itself): size, colour, alignment, font, spacing and the
 * swatch colour shown behind it. [font] names the style's font, [typefaceStyle] is a Typeface
 * style constant.
 */
@Parcelize
data class TextItem(
    val id: String,
    val text: String,
    val textSize: Float,
    val textColor: Int,
    val gravity: Int = Gravity.CENTER,
    val typefaceStyle: Int = 0,
    val drawableId: Int = 0,
    val background: Int = Color.WHITE,
    val shadowAsBackground: Boolean = false,
    val allCaps: Boolean = false,
    val font: String = id,
    val characterSpacing: Float = 0f,
    val lineSpacing: Float = 1f,
) : Parcelable {
    val textStyle: Int
        get() = typefaceStyle
    val backgroundColor: Int
        get() = background
    val letterSpacing: Float
        get() = characterSpacing
}
