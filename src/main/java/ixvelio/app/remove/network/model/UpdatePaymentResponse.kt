/*
 * Wraps one nullable URL string, so callers must handle its absence.
 */
package ixvelio.app.remove.network.model

import P9.b_2

data class UpdatePaymentResponse(
    @b_2("update_payment_method")
    val updateUrl: String?
)
