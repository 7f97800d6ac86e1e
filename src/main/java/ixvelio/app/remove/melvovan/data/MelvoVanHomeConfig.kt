/*
 * Holds home-screen settings that Gson reads from JSON by their serialized names and that can be
 * passed between Android components as a Parcelable. The getters replace missing or negative
 * values with fixed fallbacks. maxRecentProjects ignores this instance and reads the live remote
 * home config instead. It uses the pro cap when billing is supported and the free cap otherwise.
 */
package ixvelio.app.remove.melvovan.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.billing.RemoteConfig

import kotlinx.parcelize.Parcelize

import app.preferences.AppPreferences

@Keep
@Parcelize
data class MelvoVanHomeConfig(
    @SerializedName("home_category_template_preview_num") private val homeCategoryTemplatePreviewNum: Int? = 10,
    @SerializedName("shuffle_duration_in_day") private val shuffleDurationDays: Int? = 3,
    @SerializedName("num_of_shuffle_item_change") private val numOfShuffleItemChange: Int? = null,
    @SerializedName("template_from_api") private val templateFromApi: Boolean? = false,
    @SerializedName("template_paging_size") val templatePagingSize: Int? = null,
    @SerializedName("recent_project_free") val recentProjectFree: Int? = 10,
    @SerializedName("recent_project_pro") val recentProjectPro: Int? = 100,
    @SerializedName("generate_background_badge") val generateBackgroundBadge: String? = null,
    @SerializedName("ai_background_enabled") val aiBGEnabled: Boolean? = null,
) : Parcelable {

    // Limits come from the current remote home config, not from this instance
    val maxRecentProjects get() = if (AppPreferences.isBillingSupported()) {
        RemoteConfig.homeConfig().recentProjectPro ?: 100
    } else {
        RemoteConfig.homeConfig().recentProjectFree ?: 10
    }

    fun getHomeCategoryTemplatePreviewNum(): Int {
        // A null or negative value falls back to 10 and zero is kept, so -1 gives 10 and 0 gives
        // 0.
        return homeCategoryTemplatePreviewNum.takeIf { it != null && it >= 0 } ?: 10
    }

    fun getShuffleDuration(): Int {
        // This uses the same rule as the preview count, with 3 days as the fallback.
        return shuffleDurationDays.takeIf { it != null && it >= 0 } ?: 3
    }

    fun getNumOfShuffleItemChange(): Int? = numOfShuffleItemChange

    /**
     * A null flag reads as true, even though the constructor default is false.
     */
    fun getTemplateFromApi() = templateFromApi ?: true
}
