package ixvelio.app.remove.data

import P9.b_2

/**
 * One restyle style as the styles list returns it (see [RestyleEffectsResponse]); its keys are
 * those of the AI art styles ([AnimeEffect]). Every key may be absent.
 */
data class Effect(
    @field:b_2("id") val styleId: String?,
    @field:b_2("name") val name: String?,
    @field:b_2("thumbnail_url") val thumbnailUrl: String?,
)
