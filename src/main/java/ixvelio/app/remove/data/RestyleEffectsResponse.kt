/*
 * Wraps an optional list of Effect styles that defaults to null, not to an empty list.
 */
package ixvelio.app.remove.data

import P9.b_2

data class RestyleEffectsResponse(
    @field:b_2("styles") val styles: List<Effect>? = null
)
