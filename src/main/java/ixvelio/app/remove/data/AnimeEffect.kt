/*
 * Holds one style effect whose fields carry b_2 key names, plus a check that combines the premium
 * flag with the pro preset preview list.
 */
package ixvelio.app.remove.data

import P9.b_2

data class AnimeEffect(
    @field:b_2("name") val name: String?,
    @field:b_2("id") val styleId: String?,
    @field:b_2("thumbnail_url") val thumbnailUrl: String?,
    @field:b_2("category") val category: String?,
    @field:b_2("premium") val isPremium: Boolean,
    @field:b_2("has_v2") val hasV2: Boolean?,
    @field:b_2("pro_preset_previews") val proPresetPreviews: List<ProPresetPreview>?,
    @field:b_2("try_on") val tryOnData: TryOnData?
) {
    /**
     * Whether this premium effect has pro preset previews to show.
     */
    fun isPresetPreviewAvailable(): Boolean {
        // isNullOrEmpty treats a missing list and an empty list alike, so either one makes the
        // result false.
        return isPremium && !proPresetPreviews.isNullOrEmpty()
    }
}
