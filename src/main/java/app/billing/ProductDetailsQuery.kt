/*
 * Runs a product details query with the given parameters through the billing library's suspend
 * extension, returning null when the manager has no billing client.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

class ProductDetailsQuery(
    private val repository: BillingManager,
    private val productParams: QueryProductDetailsParams
) {

    suspend operator fun invoke(): ProductDetailsResult? {
        return repository.billingClient?.queryProductDetails(productParams)
    }
}
