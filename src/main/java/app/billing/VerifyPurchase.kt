/*
 * Sends a purchase's details to the backend verifyPurchase endpoint, with fixed platform, app
 * version and os values.
 */
package app.billing

class VerifyPurchase(
    private val repository: BillingManager,
    private val purchaseToken: String?,
    private val productId: String?,
    private val orderId: String?,
    private val timestamp: Long,
    private val appId: String?,
    private val deviceId: String?,
    private val extraInfo: String?
) {
    /**
     * purchaseToken, orderId, appId and deviceId must be non-null here, because !! throws
     * NullPointerException otherwise; productId and extraInfo may be null.
     */
    suspend operator fun invoke() = repository.backendApi.verifyPurchase(
        purchaseToken = purchaseToken!!,
        platform = "android",
        productId = productId,
        transactionId = orderId!!,
        timestamp = timestamp,
        appCode = appId!!,
        garmentId = deviceId!!,
        appVersion = "7.5.7",
        os = 0,
        extraInfo = extraInfo
    )
}
