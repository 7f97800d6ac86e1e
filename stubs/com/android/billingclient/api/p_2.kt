// Stand-in for the license-tester billing client of newer Play Billing releases (its billing
// override path), which the served Play Billing 7.1.1 does not have. Nothing is reported anywhere.
package com.android.billingclient.api

/** The testing billing client as the app's billing-override callback sees it. */
class p_2 {
    /** Records the outcome [result] of billing call [apiCode] for [reason]; a no-op here. */
    fun N(apiCode: Int, result: BillingResult, reason: Reason) {
    }

    /** Why a billing override outcome is recorded. */
    enum class Reason {
        BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT,
        BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION,
        LICENSE_TESTER_BILLING_OVERRIDE,
    }
}
