package ixvelio.app.remove.melvovan.data.editor.stock

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The photographer credited under a stock photo. */
@Parcelize
data class StockPhotoUser(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("username") val username: String? = null,
) : Parcelable

/**
 * One photo of the stock (Unsplash) library: [previewUrl] is the small picture the picker grid
 * shows, [url] the full-size picture a layer or background is made from.
 */
@Parcelize
data class StockPhotoItem(
    @SerializedName("id") val id: String,
    @SerializedName("preview_url") val previewUrl: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("description") val description: String? = null,
    @SerializedName("user") val user: StockPhotoUser? = null,
) : Parcelable

/** A curated collection of the stock library, shown by its [coverPhoto] before any search. */
@Parcelize
data class StockCollection(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("total_photos") val totalPhotos: Int = 0,
    @SerializedName("cover_photo") val coverPhoto: StockPhotoItem? = null,
) : Parcelable
