/*
 * Settings read under JSON keys: a maximum dimension (default 1280) and a video flag.
 */
package app.model2

import app.json.JsonKey

internal data class AnimeConfig(
    @field:JsonKey("max_dimension") val maxDimension: Long = 1280,
    @field:JsonKey("enable_video") val isVideoEnabled: Boolean? = false,
)
