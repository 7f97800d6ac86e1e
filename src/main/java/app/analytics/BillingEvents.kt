package app.analytics

import androidx.core.os.bundleOf
import app.events.EventLogger

/** The purchase flow's analytics events, each logged by [EventLogger.send]. */
object BillingEvents {
    /** A purchase of [productId] started. */
    fun logPurchaseStart(productId: String): EventLogger =
        EventLogger("PURCHASE_START", bundleOf("product_id" to productId))

    /** The billing flow for [productId] could not start: the billing [responseCode]. */
    fun logPurchaseFailure(responseCode: Int, productId: String): EventLogger =
        EventLogger("PURCHASE_FAILED", bundleOf("product_id" to productId, "response_code" to responseCode))
}
