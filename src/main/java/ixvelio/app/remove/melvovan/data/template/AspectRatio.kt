package ixvelio.app.remove.melvovan.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Canvas ratio of a template in design units, e.g. 1080 x 1920. */
@Parcelize
data class AspectRatio(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
) : Parcelable {
    /** Width over height (1.0 for a square canvas). */
    val ratio: Float
        get() = width.toFloat() / height
}
