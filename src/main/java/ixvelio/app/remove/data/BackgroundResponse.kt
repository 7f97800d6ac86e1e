/*
 * Wraps the nullable list of photo backgrounds read under the backgrounds key.
 */
package ixvelio.app.remove.data

import P9.b_2

data class BackgroundResponse(
    @field:b_2("backgrounds")
    val backgrounds: List<PhotoBackground>?
)
