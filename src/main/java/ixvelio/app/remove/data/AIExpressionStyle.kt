/*
 * Describes one expression style, with its premium flag and optional list of previews.
 */
package ixvelio.app.remove.data

import P9.b_2

data class AIExpressionStyle(
    @b_2("id") val id: String,
    @b_2("name") val name: String?,
    @b_2("image_name") val iamgeName: String?,
    @b_2("thumbnail") val thumbnailUrl: String?,
    @b_2("is_premium") val isPremium: Boolean,
    @b_2("pro_preset_previews") val proPresetPreviews: List<ProPresetPreview>?
) {
    fun isPresetPreviewAvailable(): Boolean {
        // True only for a premium style with at least one preview; for example, isPremium true
        // with a null or empty list gives false.
        return isPremium && !proPresetPreviews.isNullOrEmpty()
    }
}
