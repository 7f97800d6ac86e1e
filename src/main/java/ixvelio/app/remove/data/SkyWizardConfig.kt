package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * Free and premium dimension limits of the sky wizard: the longest side a picked image is scaled
 * to before the sky is replaced.
 */
data class SkyWizardConfig(
    @SerializedName("free_dimension") val freeDimension: Int,
    @SerializedName("premium_dimension") val premiumDimension: Int,
)
