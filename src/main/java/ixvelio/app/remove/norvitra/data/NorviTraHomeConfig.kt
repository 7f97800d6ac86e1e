/*
 * Holds home settings parsed by Gson, with private fields that callers read only through getters.
 */
package ixvelio.app.remove.norvitra.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NorviTraHomeConfig(
    @SerializedName("template_from_api") private val templateFromApi: Boolean? = true,
    @SerializedName("auto_detect_country") private val autoDetectCountry: Boolean? = true
) : Parcelable {
    // A missing value counts as enabled
    fun getTemplateFromApi(): Boolean = templateFromApi ?: true

    /**
     * Follows the rule above, so only an explicit false turns this off.
     */
    fun getAutoDetectCountry(): Boolean = autoDetectCountry ?: true
}
