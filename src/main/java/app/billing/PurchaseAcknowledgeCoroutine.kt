/*
 * Acknowledges one purchase, identified by the token given at construction, through the billing
 * library's suspending acknowledgePurchase extension. It returns true only for an OK response
 * code, and a null underlying client yields false.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.acknowledgePurchase

class PurchaseAcknowledgeCoroutine(
    private val billingClient: BillingManager,
    private val purchaseToken: String
) {
    suspend operator fun invoke(): Boolean {
        return billingClient.billingClient
            ?.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build()
            )?.responseCode == BillingClient.BillingResponseCode.OK
    }
}
