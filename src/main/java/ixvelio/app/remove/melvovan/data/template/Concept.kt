/*
 * Holds one template element parsed by Gson from the JSON keys named in its annotations, and is
 * Parcelable so it can be passed between Android components. Every field except id and position
 * has a null default, and position has a non-null type. The derived properties below read only the
 * effects list and label: color comes from the first effect named "color", and each flip flag is
 * set when an effect with that name is present.
 */
package ixvelio.app.remove.melvovan.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import utils.orFalse

@Parcelize
data class Concept(
    @SerializedName("id") val id: String?,
    @SerializedName("image") val image: Image? = null,
    @SerializedName("text") val text: Text? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("isLocked") val isLocked: Boolean? = null,
    @SerializedName("position") val position: Position,
    @SerializedName("wasReplaced") val wasReplaced: Boolean? = null,

    @SerializedName("is_replaceable")
    val isReplaceable: Boolean? = null,
    @SerializedName("effects")
    val effects: List<Effect>? = null,
    @SerializedName("is_show")
    val isShow: Boolean? = null,
    @SerializedName("is_auto_light_on")
    val isAutoLightOn: Boolean? = null,
    @SerializedName("auto_light_image_path")
    val autoLightImage: String? = null,
    @SerializedName("is_not_remove_bg") val isNotRemoveBg: Boolean? = null,

    @SerializedName("is_main")
    val isMain: Boolean? = null,

    @SerializedName("is_masking")
    val isMasking: Boolean? = null,
) : Parcelable {
    // Computed on each access so that instances built by Gson (bypassing the constructor) stay correct
    val color: String?
        get() = effects?.firstOrNull { it.name == "color" }?.attributes?.color

    /**
     * True when color is non-empty, or when label equals "graphic" ignoring case; for example,
     * label "Graphic" with no color effect still gives true.
     */
    val isGraphic: Boolean
        get() = !color.isNullOrEmpty() || label?.equals("graphic", true)
            .orFalse()

    /**
     * Only the effect's name is checked, not its attributes; a null effects list gives false
     * because null != null is false.
     */
    val isFlipHorizontal: Boolean
        get() = effects?.find { it.name == "flip_horizontal" } != null

    /**
     * Same presence check as above, for the name "flip_vertical".
     */
    val isFlipVertical: Boolean
        get() = effects?.find { it.name == "flip_vertical" } != null

    companion object {
        const val IS_FROM_LOCAL = "from_local"
    }
}
