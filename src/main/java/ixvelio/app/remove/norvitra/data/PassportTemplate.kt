package ixvelio.app.remove.norvitra.data

import android.os.Parcelable
import android.util.SizeF
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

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

    /** Pixel width of the free export: [width] in [unit] printed at [FREE_DPI]. */
    val freeExportWidth: Int
        get() = pixels(width, FREE_DPI)

    /** Pixel height of the free export: [height] in [unit] printed at [FREE_DPI]. */
    val freeExportHeight: Int
        get() = pixels(height, FREE_DPI)

    /** Pixel width of the full export: [width] in [unit] printed at the template's [dpi]. */
    val exportWidth: Int
        get() = pixels(width, dpi)

    /** Pixel height of the full export: [height] in [unit] printed at the template's [dpi]. */
    val exportHeight: Int
        get() = pixels(height, dpi)

    /** [size] in [unit] ("in" or "inch", "cm", "mm"; "px" or none is already pixels) at [dotsPerInch]. */
    private fun pixels(size: Float, dotsPerInch: Int): Int = when (unit?.lowercase()) {
        "in", "inch", "inches" -> size * dotsPerInch
        "cm" -> size / 2.54f * dotsPerInch
        "mm" -> size / 25.4f * dotsPerInch
        else -> size
    }.roundToInt().coerceAtLeast(1)

    companion object {
        /** Print resolution of the free export. */
        const val FREE_DPI = 300
    }
}
