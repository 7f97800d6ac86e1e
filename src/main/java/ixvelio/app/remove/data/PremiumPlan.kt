package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * One premium plan of the Remote Config catalog: the Play product it sells, its advertised discount
 * as a fraction string (e.g. "0.25"), and whether the save-options sheet lists it.
 */
data class PremiumPlan(
    @SerializedName("product_id") val productId: String,
    @SerializedName("discount") val discount: String?,
    @SerializedName("show_at_save_options") val shouldShowAtSaveOptions: Boolean?,
)
