// Stand-in for Play Billing's internal table of billing results (newer releases), as the app's
// billing-override callback uses it; results are built with the served BillingResult builder.
package com.android.billingclient.api

/** Billing results under their shrunk names. */
object r_2 {
    /** The result of a billing call that failed inside the library (ERROR). */
    @JvmField
    val F: BillingResult = a(BillingClient.BillingResponseCode.ERROR, "An internal error occurred.")

    /** A result with [responseCode] and [debugMessage]. */
    @JvmStatic
    fun a(responseCode: Int, debugMessage: String): BillingResult =
        BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build()
}
