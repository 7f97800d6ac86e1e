package ixvelio.app.remove.data

import P9.b_2

/** One sky background the server offers: its name, picture URL and category. */
data class PhotoBackground(
    @field:b_2("name") val name: String?,
    @field:b_2("url") val url: String?,
    @field:b_2("category") val category: String?,
    /** A Pro-only sky. */
    @field:b_2("is_pro") val isPro: Boolean = false,
)
