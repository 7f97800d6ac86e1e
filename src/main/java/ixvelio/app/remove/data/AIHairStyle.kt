/*
 * Describes one hair style with nullable name, id and thumbnail, plus a premium flag and optional
 * previews.
 */
package ixvelio.app.remove.data

import P9.b_2

data class AIHairStyle(
    @b_2("name") val name: String?,
    @b_2("style_id") val styleId: String?,
    @b_2("thumbnail_url") val thumbnailUrl: String?,
    @b_2("premium") val isPremium: Boolean,
    @b_2("pro_preset_previews") val proPresetPreviews: List<ProPresetPreview>?
) {
    fun isPresetPreviewAvailable(): Boolean {
        // False when the style is not premium or when previews are null or empty.
        return isPremium && !proPresetPreviews.isNullOrEmpty()
    }
}
