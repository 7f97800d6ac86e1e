/*
 * Carries three nullable dimension tiers, a free magic-fill run count and enhance settings. The
 * last three fields default to false, 5 and 2000 when a constructor call leaves them out.
 */
package ixvelio.app.remove.data

import P9.b_2

data class RemoveObjectConfig(
    @field:b_2("standard_dimension") val standardDimension: Int?,
    @field:b_2("high_dimension") val highDimension: Int?,
    @field:b_2("pro_dimension") val proDimension: Int?,
    @field:b_2("free_magic_fill_run") val freeMagicFillRun: Int?,
    @field:b_2("disable_enhance_free_user") val disableEnhanceFreeUser: Boolean? = false,
    @field:b_2("enhance_outline_size") val enhanceOutlineSize: Int? = 5,
    @field:b_2("preview_dimension") val previewDimension: Int? = 2000,
) {
    /**
     * The default instance sets 1200, 1920 and 3000 for the three dimensions and 0 free magic-fill
     * runs, and keeps the other declared defaults.
     */
    companion object {
        @JvmField
        val default = RemoveObjectConfig(
            standardDimension = 1200,
            highDimension = 1920,
            proDimension = 3000,
            freeMagicFillRun = 0
        )
    }
}
