/*
 * Wraps the list of hair styles, which is declared non-nullable.
 */
package ixvelio.app.remove.data

import P9.b_2

data class AIHairResponse(
    @b_2("styles") val styles: List<AIHairStyle>
)
