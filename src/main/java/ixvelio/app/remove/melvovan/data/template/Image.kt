package ixvelio.app.remove.melvovan.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Image of a concept or background: where it is loaded from, its size in template units and placement;
 * a replaced slot also keeps its original size.
 */
@Parcelize
data class Image(
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("offset_x") val offsetX: Float? = null,
    @SerializedName("offset_y") val offsetY: Float? = null,
    @SerializedName("opacity") val opacity: Int? = null,
    @SerializedName("origin_path") val originPath: String? = null,
    /** The slot's own size before a replacing concept's image was scaled into it. */
    @SerializedName("original_width") val originalWidth: Int? = null,
    @SerializedName("original_height") val originalHeight: Int? = null,
) : Parcelable
