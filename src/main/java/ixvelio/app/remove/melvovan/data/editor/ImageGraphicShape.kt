package ixvelio.app.remove.melvovan.data.editor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A picture of a graphics category (graphics.json) that the layer editor inserts as a layer or
 * uses as a background, and the collage uses as its background: its [category] id, title, thumbnail
 * and full-size picture paths, its size in pixels, and whether it needs Pro.
 */
@Parcelize
data class ImageGraphicShape(
    @SerializedName("id") val id: String,
    @SerializedName("category") val category: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("thumbnail") val thumbnailPath: String?,
    @SerializedName("path") val path: String?,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("is_pro") val requiredPro: Boolean? = null,
) : Parcelable {

    /** The full-size picture's path (the thumbnail when the shape has no other picture). */
    val lastPath: String
        get() = path ?: thumbnailPath.orEmpty()

    /**
     * The path to load for showing the picture at [width] x [height] px: the thumbnail when it is
     * big enough (no larger than [THUMBNAIL_SIZE] on each side is needed), else the full picture.
     */
    fun getResizePath(width: Int, height: Int): String {
        val thumbnail = thumbnailPath
        return if (thumbnail != null && (path == null || (width <= THUMBNAIL_SIZE && height <= THUMBNAIL_SIZE))) {
            thumbnail
        } else {
            lastPath
        }
    }

    companion object {
        /** Size in px of the longer side of a graphic's thumbnail. */
        const val THUMBNAIL_SIZE = 256
    }
}
