package ixvelio.app.remove.screen.editor.addtext

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * The style of one text layer, passed between the editor and the text input screen as the
 * "text_style" extra; [id] ties an edited style back to the layer it came from, so a fresh style
 * gets a fresh id. Opacities are percentages (0-100), colours "#RRGGBB" strings, null for none.
 */
@Parcelize
data class EditorTextStyle(
    val id: UUID = UUID.randomUUID(),
    val selectedFont: Int = defaultFontItem.fontId,
    val textColor: String? = "#FFFFFF",
    val spacing: Int = 0,
    val lineHeight: Int = 0,
    val textAlignment: EditorTextAlignment = EditorTextAlignment.CENTER,
    val isBold: Boolean = false,
    val isItalic: Boolean = false,
    val isUnderline: Boolean = false,
    val isStrikeThrough: Boolean = false,
    val textOpacity: Float = 100f,
    val strokeColor: String? = null,
    val strokeOpacity: Float = 100f,
    val strokeSize: Float = 0f,
    val shadowColor: String? = null,
    val shadowOpacity: Float = 100f,
    val shadowBlur: Float = 0f,
    val shadowAngle: Float = 0f,
    val shadowDistance: Float = 0f,
) : Parcelable
