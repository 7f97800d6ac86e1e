package ixvelio.app.remove.data

import P9.b_2

/** The try-on item linked to an anime style. */
data class TryOnData(@field:b_2("id") val id: String?)
