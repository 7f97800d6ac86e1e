/*
 * Describes one home category of templates that Gson reads from JSON. It can be passed as a
 * Parcelable, or as a JSON string rebuilt through fromValue. The getters work out display values:
 * a title, the grid column count as text, and an aspect ratio string taken from the templates.
 */
package ixvelio.app.remove.melvovan.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import context.AppContextHolder

import extensions.getAspectRatioString
import extensions.getAspectRatioValue

import kotlinx.parcelize.Parcelize

import resources.ProcessSuspendBlock

import ixvelio.app.remove.melvovan.data.template.Template

@Keep
@Parcelize
data class MelvoVanHomeTemplateCategory(
    @SerializedName("section") val section: String? = null,
    @SerializedName("id") val id: String,
    @SerializedName("title_resource_id") val titleIdName: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("templates") val items: List<Template>?,
    @SerializedName("badge") val badge: String? = null,
    @SerializedName("grid_col") val col: Float? = null
) : Parcelable {

    fun getGridCol(): String? = col?.toString()

    fun getTitleName(): String {
        // The title is chosen in order: the string resource named by titleIdName, then title, then
        // the section split on underscores. In that last case, parts equal to template or title
        // are dropped and each word is capitalized, so home_template_new becomes Home New.
        return ProcessSuspendBlock.getStringByIdName(AppContextHolder.appContext(), titleIdName)
            ?: title ?: (section ?: "").split("_")
                .filterNot { it.lowercase() in listOf("template", "title") }
                .joinToString(separator = " ", transform = { it.lowercase().replaceFirstChar { char -> char.uppercase() } })
    }

    // Picks the template with the smallest aspect ratio value
    fun getMaxDimension(): String {
        // A null or empty template list gives 3.5.
        val max = (items ?: emptyList()).minByOrNull { it.getAspectRatioValue() }

        return max?.getAspectRatioString() ?: "3.5"
    }

    companion object {
        /** The category written as JSON in [value] (the form it travels in as a string). */
        @JvmStatic
        fun fromValue(value: String): MelvoVanHomeTemplateCategory =
            Gson().fromJson(value, MelvoVanHomeTemplateCategory::class.java)
    }
}
