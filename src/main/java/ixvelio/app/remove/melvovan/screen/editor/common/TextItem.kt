package ixvelio.app.remove.melvovan.screen.editor.common

import android.graphics.Color
import android.os.Parcelable
import android.view.Gravity
import kotlinx.parcelize.Parcelize

/**
 * A text style (and, once typed, the text itself): size, colour, alignment, font, spacing and the
 * swatch colour shown behind it. [font] names the style's font, [typefaceStyle] is a Typeface
 * style constant. [textFont] is the bundled font file of a template text (null for the presets).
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
    val textFont: TextFont? = null,
) : Parcelable {
    /** A template text's item: its font file and style come from [textFont]. */
    constructor(
        id: String,
        text: String,
        textSize: Float,
        textColor: Int,
        gravity: Int,
        textFont: TextFont,
        letterSpacing: Float,
        lineSpacing: Float,
        background: Int,
        allCaps: Boolean,
    ) : this(
        id = id,
        text = text,
        textSize = textSize,
        textColor = textColor,
        gravity = gravity,
        typefaceStyle = textFont.typefaceStyle,
        background = background,
        allCaps = allCaps,
        characterSpacing = letterSpacing,
        lineSpacing = lineSpacing,
        textFont = textFont,
    )

    /**
     * A bundled font: [resId] is its R.font file, [typefaceStyle] the Typeface style applied on
     * top, [name] the template's variant name ("" when the variant was not in the font table).
     */
    @Parcelize
    data class TextFont(
        val resId: Int,
        val typefaceStyle: Int,
        val name: String = "",
    ) : Parcelable

    val textStyle: Int
        get() = typefaceStyle
    val backgroundColor: Int
        get() = background
    val letterSpacing: Float
        get() = characterSpacing
}
