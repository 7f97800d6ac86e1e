/*
 * Immutable snapshot of the editable text style that AddTextViewModel keeps in its flow and
 * changes through copy. Its fields mirror the style fields of EditorTextStyle by name, so getStyle
 * can write them back one to one.
 */
package ixvelio.app.remove.screen.editor.addtext

/**
 * A null colour means none is set. Opacity, stroke and shadow values are floats stored as given,
 * while spacing and lineHeight are whole numbers.
 */
data class TextEditorUiState(
    val selectedFont: Int,
    val textColor: String?,
    val spacing: Int,
    val lineHeight: Int,
    val textAlignment: EditorTextAlignment,
    val isBold: Boolean,
    val isItalic: Boolean,
    val isUnderline: Boolean,
    val isStrikeThrough: Boolean,
    val textOpacity: Float,
    val strokeColor: String?,
    val strokeOpacity: Float,
    val strokeSize: Float,
    val shadowColor: String?,
    val shadowOpacity: Float,
    val shadowBlur: Float,
    val shadowAngle: Float,
    val shadowDistance: Float
) {
    /**
     * Copies the eighteen style fields in declaration order; EditorTextStyle fields not listed
     * here do not pass through this state.
     */
    constructor(style: EditorTextStyle) : this(
        style.selectedFont,
        style.textColor,
        style.spacing,
        style.lineHeight,
        style.textAlignment,
        style.isBold,
        style.isItalic,
        style.isUnderline,
        style.isStrikeThrough,
        style.textOpacity,
        style.strokeColor,
        style.strokeOpacity,
        style.strokeSize,
        style.shadowColor,
        style.shadowOpacity,
        style.shadowBlur,
        style.shadowAngle,
        style.shadowDistance
    )

    /**
     * Overrides the generated text so that logs name the class UiState.
     */
    override fun toString(): String =
        "UiState(selectedFont=$selectedFont, textColor=$textColor, spacing=$spacing, lineHeight=$lineHeight, " +
            "textAlignment=$textAlignment, isBold=$isBold, isItalic=$isItalic, isUnderline=$isUnderline, " +
            "isStrikeThrough=$isStrikeThrough, textOpacity=$textOpacity, strokeColor=$strokeColor, " +
            "strokeOpacity=$strokeOpacity, strokeSize=$strokeSize, shadowColor=$shadowColor, " +
            "shadowOpacity=$shadowOpacity, shadowBlur=$shadowBlur, shadowAngle=$shadowAngle, " +
            "shadowDistance=$shadowDistance)"
}
