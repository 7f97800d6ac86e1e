/*
 * Asks the billing library for product details of every catalog plan twice in parallel, once as
 * subscriptions and once as in-app products. Each returned product becomes a BillingPlan paired
 * with its catalog entry. Both queries use the same product ids from PremiumPlanCatalog.plans(),
 * and a null catalog sends an empty product list. Subscriptions always come before in-app products
 * because awaitAll returns results in the order the deferreds were given.
 */
package app.billing

import app.model2.BillingPlan
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class PremiumPlansQuery(private val repository: BillingManager) {

    suspend operator fun invoke(): List<BillingPlan> = coroutineScope {
        val deferredSubs = async {
            repository.queryProductDetails(QueryProductDetailsParams.newBuilder().setProductList(ArrayList<QueryProductDetailsParams.Product>().apply {
                PremiumPlanCatalog.plans()?.forEach { plan ->
                    add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(plan.productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                }
            }).build())
        }

        val deferredInApp = async {
            repository.queryProductDetails(QueryProductDetailsParams.newBuilder().setProductList(ArrayList<QueryProductDetailsParams.Product>().apply {
                PremiumPlanCatalog.plans()?.forEach { plan ->
                    add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(plan.productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                }
            }).build())
        }

        // Null results are dropped, and within each result products follow catalog order. With
        // plans a, b, c and returned details c, a, the output is a, c. An id missing from the
        // catalog gets index -1 and sorts first, and a BillingPlan built for it has a null
        // premiumPlan.
        listOf(deferredSubs, deferredInApp).awaitAll()
            .filterNotNull()
            .map { result ->
                val plans = PremiumPlanCatalog.plans() ?: emptyList()
                // Order the products as their plans are listed
                (result.productDetailsList ?: emptyList())
                    .sortedBy { details -> plans.indexOfFirst { it.productId == details.productId } }
            }
            .flatten()
            .map { subProduct ->
                BillingPlan(
                    premiumPlan = PremiumPlanCatalog.plans()?.find { it.productId == subProduct.productId },
                    product = subProduct
                )
            }
    }
}
