package ixvelio.app.remove.melvovan.data.editor

import com.google.gson.annotations.SerializedName

/**
 * A category of pictures the layer editor can insert (graphics, backgrounds): its id, the asset
 * path of its thumbnail, its title, and the size of its pictures in pixels.
 */
data class ImageGraphicCategory(
    @SerializedName("id") val id: String,
    @SerializedName("thumbnail") val thumbnailPath: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
)
