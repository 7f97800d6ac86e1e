/*
 * Wraps a Play Billing client behind suspend calls and state flows. Each query connects first when
 * the client isn't ready, then runs the store call on the IO dispatcher. connectBilling holds
 * callers back while connectingFlow shows another attempt running. Purchase updates arrive in
 * onPurchasesUpdated and land in purchasesFlow. A changed list triggers updateOwnedProducts, which
 * publishes subscription details for the catalog's product ids in ownedProductsFlow, and
 * countActivePlans waits on that flow.
 */
package app.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import api.AiSkinApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.model2.BillingPlan
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.resume

class BillingManager(
    val context: Context,
    catalog: PremiumPlanCatalog,
    val backendApi: AiSkinApi,
): DefaultLifecycleObserver, PurchasesUpdatedListener {

    /**
     * SupervisorJob keeps one failed background launch from cancelling the others on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Built by connectClient and reset to null in onDestroy; while null, isBillingReady is false.
     */
    var billingClient: BillingClient? = null

    val purchasesFlow = MutableStateFlow<List<Purchase>?>(null)
    /**
     * Filled by updateOwnedProducts with store details for every catalog subscription id, whether
     * or not it was purchased.
     */
    val ownedProductsFlow = MutableStateFlow<List<BillingPlan>?>(null)

    /** The plans on sale with their store details, under the name the home screen reads them by; null until loaded. */
    val plans: StateFlow<List<BillingPlan>?> get() = ownedProductsFlow

    /** [plans] under the name the passport editor's purchase flow reads them by. */
    val plansFlow: StateFlow<List<BillingPlan>?> get() = plans
    val readyFlow = MutableStateFlow(false)
    /**
     * True while a startConnection call is pending; connectBilling waits for false, and
     * refreshState forces it false.
     */
    val connectingFlow = MutableStateFlow(false)
    // -1 until the value has been computed once
    private var cachedPlanCount = -1

    override fun onCreate(owner: LifecycleOwner) {
        // Runs on the owner's lifecycleScope, so it is cancelled with the owner; the result is not
        // kept.
        owner.lifecycleScope.launch {
            queryPurchasesByType(BillingClient.ProductType.SUBS)
        }
    }

    suspend fun updateOwnedProducts() {
        if (!isBillingReady()) {
            connectBilling()
        }

        // Catalog entries without a product id are dropped; with none left, the empty-list
        // shortcut below yields an empty list here without calling the store.
        val billingPlans = coroutineScope {
            val productIds = (PremiumPlanCatalog.plans() ?: emptyList())
                .mapNotNullTo(ArrayList()) { it.productId }
            queryProductDetails(BillingClient.ProductType.SUBS, productIds)
                .productDetailsList
                ?.map { BillingPlan(it) }
        }

        // A null details list puts the flow back to null, which keeps countActivePlans waiting.
        ownedProductsFlow.value = billingPlans
    }

    suspend fun queryProductDetails(
        productType: String,
        productIds: ArrayList<String>
    ): ProductDetailsResult {
        if (productIds.isEmpty()) {
            return ProductDetailsResult(BillingResult(), emptyList())
        }
        val product = mutableListOf<QueryProductDetailsParams.Product>()
        for (productId in productIds) {
            product.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
            )
        }
        val queryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(product)
            .build()
        // This overload does not connect; callers must connect first, since the !! throws while
        // billingClient is null.
        return withContext(Dispatchers.IO) {
            billingClient!!.queryProductDetails(queryParams)
        }
    }

    /**
     * The store's details of the products [params] names, connecting first; with no store the client
     * answers with its error and no details.
     */
    suspend fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult? {
        if (!isBillingReady()) {
            connectBilling()
        }
        return withContext(Dispatchers.IO) { billingClient?.queryProductDetails(params) }
    }

    suspend fun queryPurchasesByType(type: String): PurchasesResult {
        if (!isBillingReady()) {
            connectBilling()
        }
        // The result is only returned; no flow is updated here.
        return withContext(Dispatchers.IO) {
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(type)
                    .build()
            )
        }
    }

    suspend fun countActivePlans(): Int {
        // -1 marks not yet computed; after the first answer, later calls return it even if the
        // plans change.
        if (cachedPlanCount != -1) return cachedPlanCount

        val backendPlans = PremiumPlanCatalog.plans() ?: emptyList()
        val backendProductIds = backendPlans
            .map { it.productId.orEmpty() }
            .filter { it.isNotEmpty() }
        // With no catalog ids the answer is 0, cached without touching the store.
        if (backendProductIds.isEmpty()) {
            cachedPlanCount = 0
            return cachedPlanCount
        }

        // Suspends until some writer, such as updateOwnedProducts, publishes a non-null list.
        val billingPlans = ownedProductsFlow.filter { it != null }.first()
        if (billingPlans != null) {
            // Example: discounted plans saving 10 and 25 percent plus one plan without a discount
            // give 25; no discounted plans give 0.
            var bestSavings = 0
            for (plan in billingPlans.filter { it.hasDiscount() }) {
                if (plan.savingsPercent > bestSavings) {
                    bestSavings = plan.savingsPercent
                }
            }
            cachedPlanCount = bestSavings
        } else {
            cachedPlanCount = 0
        }
        return cachedPlanCount
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Teardown runs only when the client reports ready; clearing billingClient makes the next
        // connectClient build a fresh one.
        if (isBillingReady()) {
            billingClient?.endConnection()
            billingClient = null
            purchasesFlow.value = null
        }
    }

    fun isBillingReady(): Boolean = billingClient?.isReady == true

    /** Play Store page where the user manages the subscription [sku] of app [packageName]. */
    fun getSubscriptionManagementUrl(sku: String, packageName: String): String =
        "https://play.google.com/store/account/subscriptions?sku=$sku&package=$packageName"

    fun launchBillingFlow(
        activity: Activity,
        params: BillingFlowParams
    ): BillingResult {
        // The purchase flow is not started; the caller gets SERVICE_DISCONNECTED and refreshState
        // runs in the background.
        if (!isBillingReady()) {
            val unknownError = Exception("launchBillingFlow: BillingClient is not ready")
            Yf.c_2.a.i("LogService")
            Yf.c_2.a.d(unknownError, "launchBillingFlow")
            scope.launch { refreshState() }
            return BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                .setDebugMessage("BillingClient is not ready")
                .build()
        }
        return billingClient!!.launchBillingFlow(activity, params)
    }

    fun refreshState() {
        // The two launches run concurrently with no ordering; clearing connectingFlow releases
        // connectBilling callers stuck on a pending attempt.
        scope.launch {
            connectingFlow.value = false
        }

        scope.launch {
            queryPurchasesByType(BillingClient.ProductType.INAPP)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (val responseCode = billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                handlePurchases(purchases)
            }

            else -> {
                val unknownError = Throwable("onPurchasesUpdated: $responseCode -- ${billingResult.debugMessage}")
                Yf.c_2.a.f(unknownError)

                // Analytics record the first product of the first purchase, blank when none came
                // back, with the response code as text.
                val purchasedProductId =
                    purchases?.firstOrNull()?.products?.firstOrNull().orEmpty()
                com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent("PREMIUM_PLAN_PURCHASED_FAILED", androidx.core.os.bundleOf("product_id" to purchasedProductId, "response_code" to responseCode.toString()))
            }
        }
    }

    fun handlePurchases(purchases: List<Purchase>?) {
        // Only a non-null list that differs from the current value refreshes product details; null
        // or an equal list is just stored.
        if (purchases != null && purchases != purchasesFlow.value) {
            scope.launch {
                purchasesFlow.value = purchases
                updateOwnedProducts()
            }
            return
        }
        scope.launch { purchasesFlow.value = purchases }
    }

    suspend fun syncPurchases() {
        // coroutineScope returns only after both concurrent queries finish.
        coroutineScope {
            launch { queryPurchasesByType(BillingClient.ProductType.SUBS) }
            launch { queryPurchasesByType(BillingClient.ProductType.INAPP) }
        }
    }

    suspend fun connectBilling(): Boolean {
        // Wait for a connection attempt that is already running
        if (connectingFlow.value) {
            connectingFlow.filter { !it }.first()
        }
        // If the awaited attempt left the client ready, connectClient resumes with true at once.
        return connectClient()
    }

    /**
     * A client is rebuilt when absent or CLOSED, with pending one-time purchases enabled and this
     * class as listener.
     */
    suspend fun connectClient() = suspendCancellableCoroutine<Boolean> { cont ->
        if (billingClient == null || billingClient!!.connectionState == BillingClient.ConnectionState.CLOSED) {
            val pendingParams = PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
            billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases(pendingParams)
                .build()
        }
        if (billingClient?.isReady == true) {
            cont.resume(true)
        } else {
            connectingFlow.value = true
            // The coroutine stays suspended until BillingConnectionListener resumes the
            // continuation handed to it.
            billingClient?.startConnection(BillingConnectionListener(cont, this))
        }
    }
}
