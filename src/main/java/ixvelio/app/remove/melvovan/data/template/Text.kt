package ixvelio.app.remove.melvovan.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Text of a concept with its font and style; absent values take the editor's defaults. */
@Parcelize
data class Text(
    @SerializedName("content") val content: String? = null,
    @SerializedName("font") val font: Font? = null,
    @SerializedName("font_size") val fontSize: Float? = null,
    @SerializedName("foreground_color") val foregroundColor: String? = null,
    @SerializedName("background_color") val backgroundColor: String? = null,
    @SerializedName("alignment") val alignment: String? = null,
    @SerializedName("all_caps") val allCaps: Boolean? = null,
    @SerializedName("character_spacing") val characterSpacing: Float? = null,
    @SerializedName("line_spacing") val lineSpacing: Float? = null,
) : Parcelable
