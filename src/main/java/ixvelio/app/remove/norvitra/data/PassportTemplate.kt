package ixvelio.app.remove.norvitra.data

import android.os.Parcelable
import android.util.SizeF
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One passport / ID photo format of the passport maker: the [country] and [documentType] it is
 * for, the print size ([width] x [height] in [unit], shown as [sizeText]), the print [dpi] and
 * where the head must sit ([headRatio] of the height, its top at [topRatio]).
 */
@Parcelize
data class PassportTemplate(
    @SerializedName("id") val id: Int,
    @SerializedName("country") val country: String?,
    @SerializedName("document_type") val documentType: String,
    @SerializedName("nation_flag") val nationFlag: String?,
    @SerializedName("width") val width: Float,
    @SerializedName("height") val height: Float,
    @SerializedName("size_text") val sizeText: String?,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("badge") val badge: String?,
    @SerializedName("dpi") val dpi: Int,
    @SerializedName("head_ratio") val headRatio: Float,
    @SerializedName("top_ratio") val topRatio: Float,
    @SerializedName("unit") val unit: String?
) : Parcelable {

    /** Width to height of the printed photo. */
    val aspectRatio: SizeF
        get() = SizeF(width, height)

    companion object {
        /** Print resolution of the free export. */
        const val FREE_DPI = 300
    }
}
