package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * Dimension limits of the editors: the free and premium limits of the remove-background and
 * template editors, and the longest side the local editing tools (adjust, text, filters, crop,
 * stickers) keep their bitmap at.
 */
data class EditorConfig(
    @SerializedName("free_dimension") val freeDimension: Int,
    @SerializedName("premium_dimension") val premiumDimension: Int,
    @SerializedName("max_bitmap_dimension") val maxBitmapDimension: Int,
)
