package app.model2

import app.ext.orFalse
import app.logging.AppLogger
import app.strings.StringTable
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import java.text.NumberFormat
import java.util.Currency
import ixvelio.app.remove.data.PremiumPlan

class BillingPlan(
    val premiumPlan: PremiumPlan?,
    val product: ProductDetails?,
) {

    /** A plan known only from Play's product details, with no catalog entry. */
    constructor(product: ProductDetails) : this(null, product)

    val productId: String get() = product?.productId.orEmpty()
    val productName: String get() = product?.name.orEmpty()

    // Whether Play sells the plan as a one-time product (a subscription otherwise).
    val isOneTimePurchase: Boolean get() = product?.productType == BillingClient.ProductType.INAPP

    /**
     * Resolves the first subscription offer once; later reads reuse that first result.
     */
    val subscriptionOfferLazy =
        lazy { product?.subscriptionOfferDetails?.firstOrNull() }

    val subscriptionOffer: SubscriptionOfferDetails? get() = subscriptionOfferLazy.value
    val firstSubscriptionOffer: SubscriptionOfferDetails? get() = product?.subscriptionOfferDetails?.firstOrNull()

    val firstPricingPhase: PricingPhase?
        get() = firstSubscriptionOffer?.pricingPhases?.pricingPhaseList?.firstOrNull()

    /**
     * Skips free phases, so a trial comes before the first paid phase.
     */
    val paidPricingPhase: PricingPhase?
        get() = subscriptionOffer?.pricingPhases?.pricingPhaseList?.firstOrNull {
            it.priceAmountMicros > 0L
        }

    val trialBillingPeriod: String
        get() = subscriptionOffer
            ?.pricingPhases
            ?.pricingPhaseList
            ?.firstOrNull { it.priceAmountMicros == 0L }
            ?.billingPeriod
            .orEmpty()

    val billingPeriod: String get() = paidPricingPhase?.billingPeriod.orEmpty()

    fun hasFreeTrial(): Boolean {
        return subscriptionOffer
            ?.pricingPhases
            ?.pricingPhaseList
            ?.any { it.priceAmountMicros == 0L }
            .orFalse()
    }

    val paidPriceMicros: Long get() = paidPricingPhase?.priceAmountMicros ?: 0L
    val priceMicros: Long get() = firstPricingPhase?.priceAmountMicros ?: 0L

    /**
     * With a first phase of 10,000,000 and a paid phase of 8,000,000 micros this gives 20. A zero
     * first price divides by zero; float division then yields NaN or infinity, which toInt turns
     * into 0 or Int.MAX_VALUE.
     */
    val savingsPercent: Int
        get() = ((priceMicros - paidPriceMicros).toFloat() / priceMicros * 100).toInt()

    fun hasDiscount(): Boolean {
        return if (isOneTimePurchase) {
            // Any non-empty discount string counts, even one that does not parse as a number.
            !premiumPlan?.discount.isNullOrEmpty()
        } else {
            product != null && paidPriceMicros != priceMicros
        }
    }

    val discountLabel: String
        get() = if (isOneTimePurchase) {
            // The discount is a fraction: "0.25" shows as "25%", and an unparsable value shows
            // "0%".
            val discount = premiumPlan?.discount?.toFloatOrNull() ?: 0f
            "${(discount * 100).toInt()}%"
        } else {
            "${savingsPercent}%"
        }

    val formattedPrice: String
        get() = if (isOneTimePurchase) {
            product?.oneTimePurchaseOfferDetails?.formattedPrice
                ?: StringTable.priceFallback
        } else {
            paidPricingPhase?.formattedPrice
                ?: StringTable.priceFallback
        }

    val priceText: String
        get() = if (isOneTimePurchase) {
            val basePriceMicros =
                product?.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L

            val discount =
                premiumPlan?.discount?.toFloatOrNull() ?: 0f

            // Recovers the pre-discount price: 750,000 micros at a 0.25 discount gives 1,000,000.
            // A discount of 1 divides by zero.
            val originalPriceMicros =
                if (discount > 0f) {
                    (basePriceMicros / (1 - discount)).toLong()
                } else {
                    basePriceMicros
                }

            val currencyCode =
                product?.oneTimePurchaseOfferDetails?.priceCurrencyCode.orEmpty()

            formatCurrency(originalPriceMicros, currencyCode)
        } else {
            firstPricingPhase?.formattedPrice.orEmpty()
        }

    /**
     * Returns an empty string when the currency code is unknown or empty, logging the failure.
     */
    private fun formatCurrency(
        priceMicros: Long,
        currencyCode: String
    ): String {
        // Micros to whole units: 1,990,000 becomes 1.99, then shown with no fraction digits.
        val amount = priceMicros / 1_000_000f

        return try {
            NumberFormat.getCurrencyInstance().apply {
                maximumFractionDigits = 0
                currency = Currency.getInstance(currencyCode)
            }.format(amount)
        } catch (exception: Exception) {
            AppLogger.error(exception)
            null
        }.orEmpty()
    }

    /** The Play product details (the same as [product]). */
    val productDetails: ProductDetails? = product

    /** Whether Play sells the plan as a one-time (in-app) product. */
    val isInApp: Boolean get() = product?.productType == BillingClient.ProductType.INAPP

    /** Whether the subscription starts with a free trial. */
    val hasTrial: Boolean get() = hasFreeTrial()

    /** The subscription offer whose phases include a free one. */
    val freeTrialOffer: SubscriptionOfferDetails?
        get() = product?.subscriptionOfferDetails?.firstOrNull { offer ->
            offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L }
        }

    /** The base plan's offer (the one with no offer id), else the first offer. */
    val baseOffer: SubscriptionOfferDetails?
        get() = product?.subscriptionOfferDetails?.firstOrNull { it.offerId == null } ?: firstSubscriptionOffer

    /** The paid pricing phase of the subscription. */
    val pricingPhase: PricingPhase? get() = paidPricingPhase

    /** The paid phase's price in micros. */
    val priceAmountMicros: Long get() = paidPriceMicros

    /** The plan's name as Play lists it (e.g. "Yearly"). */
    val title: String get() = productName

    /** The free trial's ISO-8601 period (e.g. "P3D"); empty without a trial. */
    val trialPeriod: String get() = trialBillingPeriod

    /** Whether the plan shows a discount (see [hasDiscount]). */
    val hasDiscount: Boolean get() = hasDiscount()

    /** The discount in percent, as [discountLabel] shows it. */
    val discountPercent: Int get() = discountLabel.removeSuffix("%").toIntOrNull() ?: 0

    /** Whether Play sells the plan once rather than as a subscription (see [isOneTimePurchase]). */
    val isOneTime: Boolean get() = isOneTimePurchase

    /** The ISO-8601 period the paid phase renews over (e.g. "P1Y"). */
    val periodUnit: String get() = billingPeriod

    /** The renewal period as written, shown when no label can be made of it. */
    val periodText: String get() = billingPeriod

    /**
     * Equality covers only the plan and the product; every other value is derived from these two.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillingPlan) return false

        if (premiumPlan != other.premiumPlan) return false
        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        var result = premiumPlan?.hashCode() ?: 0
        result = 31 * result + (product?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "BillingPlan(premiumPlan=$premiumPlan, product=$product)"
}
