package ixvelio.app.remove.data

import P9.b_2

/** A before/after sample shown to non-Pro users for a premium style. */
data class ProPresetPreview(
    @field:b_2("image_url") val imageUrl: String?,
    @field:b_2("result_url") val resultUrl: String?
)
