/*
 * Holds one service's optional generation and save limits under a non-null service name.
 */
package ixvelio.app.remove.data

import P9.b_2

data class LimitUsageServicesItem(
    @b_2("service") val service: String,
    @b_2("gen_limit") val genLimit: Int?,
    @b_2("save_limit") val saveLimit: Int?
)
