package ixvelio.app.remove.melvovan.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A snap-background template: a canvas ratio, a background and the concept layers placed on it. */
@Parcelize
data class Template(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("title_resource_id") val titleIdName: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("optimize_thumbnail_url") val optimizeThumbnailUrl: String? = null,
    @SerializedName("aspect_ratio") val aspectRatio: AspectRatio = AspectRatio(1000, 1000),
    @SerializedName("background") val background: Background? = null,
    @SerializedName("concepts") val concepts: List<Concept?> = emptyList(),
    @SerializedName("required_pro") val requiredPro: Boolean? = null,
    @SerializedName("badge") val badge: String? = null,
    /** The template's preview picture, if the server sends one (the home list shows [thumbnail]). */
    @SerializedName("preview") val preview: String? = null,
) : Parcelable {
    /** The concepts without the null entries a JSON list may hold; computed on access for Gson-built instances. */
    @IgnoredOnParcel
    val nonNullConcepts: List<Concept>
        get() = (concepts as List<Concept?>?).orEmpty().filterNotNull()

    /** Name of this template's thumbnail in the app's cache (a temp PNG), shown while the editor loads. */
    @IgnoredOnParcel
    val cacheThumbnailName: String
        get() = "thumbnail_" + id

    /** The template's shown name: the app string [titleIdName] names, else [title], else empty. */
    fun getName(context: android.content.Context): String =
        localization.TitleResolver.resolve(context, titleIdName) ?: title ?: ""

    /** A blank transparent canvas: no background image and a fully transparent (or no) background colour. */
    fun isTransparent(): Boolean {
        val bg = background ?: return true
        if (bg.image?.uri != null || bg.image?.path != null) return false
        val color = bg.color ?: return true
        return color.equals("transparent", ignoreCase = true) || (color.length == 9 && color.startsWith("#00"))
    }
}
