/*
 * Holds the free and premium dimension values, which here are non-nullable.
 */
package ixvelio.app.remove.data

import json.JsonField

data class GaltaVikConfig(
    @field:JsonField("free_dimension")
    val freeDimension: Int,
    @field:JsonField("premium_dimension")
    val premiumDimension: Int,
)
