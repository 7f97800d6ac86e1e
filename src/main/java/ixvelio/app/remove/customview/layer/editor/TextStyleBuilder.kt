/*
 * Parcelable text style record in which size and color are always set, while every other style
 * field may be null.
 */
package ixvelio.app.remove.customview.layer.editor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextStyleBuilder(
    val id: String,
    val textSize: Float,
    val textColor: Int,
    val gravity: Int?,
    val backgroundColor: Int?,
    val textAppearance: Int?,
    val typeface: Int?,
    val paintFlag: Int?,
) : Parcelable
