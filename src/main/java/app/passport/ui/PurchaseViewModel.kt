/*
 * Drives the premium purchase screen on top of the shared subscription view model. planState holds
 * the stored subscription and plan data, and purchaseState holds the loading or failure shown to
 * the user. Construction starts two coroutines, and initialize then seeds the subscription from
 * preferences. launchPurchase picks an offer and opens the billing flow, while logPurchaseEvent
 * reports a purchase's price and currency to the app events logger.
 */
package app.passport.ui

import android.app.Activity
import android.app.Application
import android.support.v4.media.session.a_2
import androidx.core.os.bundleOf
import androidx.lifecycle.J_2
import androidx.lifecycle.viewModelScope
import app.api.GaltaVikApi
import app.billing.BillingManager
import app.data.ImageUtils
import app.logging.AppLogger
import app.model2.BillingPlan
import app.context.AppContextHolder
import app.preferences.AppPreferences
import app.remove.premium.SubscriptionViewModel
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.bumptech.glide.f_2
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.error.PurchaseFailedException

/**
 * ViewModel for managing purchase processing
 */
class PurchaseViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    application: Application,
    passport: GaltaVikApi
) : SubscriptionViewModel(imageUtils, billingManager, application, passport) {

    /** The application, for the purchase log. */
    private val context: Application = application

    /** The billing connection purchases are launched through (it answers "disconnected" until ready). */
    private val billingClient: BillingManager
        get() = subscriptionRepository

    val planState = MutableStateFlow(PlanState())

    val navigationEvents = J_2<Any>()

    /**
     * Created with default capacity, so each send suspends until a collector receives the list.
     */
    val purchaseEvents = Channel<List<Purchase>>()

    val purchaseState = MutableStateFlow(PurchaseUiState.HideLoading)

    /** Where the premium screen goes when it closes (home, for a screen opened from outside it). */
    val navigator = PurchaseNavigator(context)

    /** The premium screen is closing: any loading it showed for a purchase is dropped. */
    fun onClose() {
        purchaseState.update { PurchaseUiState.HideLoading }
    }

    init {
        // The first block runs on Dispatchers.IO and the second on the scope's default dispatcher;
        // both are cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO, block = GaltaVikApiInitBlock(passport, null))
        viewModelScope.launch(block = BillingObserverBlock(billingManager, this, null))
    }

    /** Starts the screen from the stored subscription: whether the user is pro, and on which plan. */
    fun initialize() {
        val context = AppContextHolder.getAppContext()
        // A missing type falls back to an empty string and a missing lifetime flag to false; the
        // copy leaves the other planState fields untouched.
        planState.update {
            it.copy(
                subscription = Subscription(
                    AppPreferences.isPremium(),
                    AppPreferences.getString(context, "SUBSCRIPTION_TYPE") ?: "",
                    AppPreferences.getBoolean(context, "IS_LIFETIME", false),
                ),
            )
        }
    }

    fun refreshPlans() {
        viewModelScope.launch(block = PlansRefreshBlock(this, null))
    }

    /**
     * Processes the purchased plans in the view model scope.
     */
    override fun processPurchases(purchaseToBillingPlans: List<Pair<Purchase, BillingPlan>>) {
        viewModelScope.launch(block = PurchasesProcessingBlock(purchaseToBillingPlans, this, null))
    }

    /**
     * Launch purchase flow for the selected plan
     */
    fun launchPurchase(activity: Activity, plan: BillingPlan, useFirstOffer: Boolean) {
        // Without product details no flow params can be built, so the call returns before any
        // logging.
        if (plan.productDetails == null) {
            return
        }
        f_2.u0(plan.productId).log()
        f_2.t0(plan.productId).log()
        if (isLimitedDealActive()) {
            a_2.V(plan.productId).log()
        }
        // The condition reduces to hasTrial and not useFirstOffer, and only then is the free trial
        // offer used. Every other case uses the base offer, and a missing offer yields an empty
        // token.
        val offerToken = if (plan.hasTrial && (!plan.hasTrial || !useFirstOffer)) {
            plan.freeTrialOffer?.offerToken ?: ""
        } else {
            plan.baseOffer?.offerToken ?: ""
        }
        val flowParamsBuilder = BillingFlowParams.newBuilder()
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(plan.productDetails)
        // Offer tokens are set only for subscriptions; in-app products launch with their product
        // details alone.
        if (!plan.isInApp) {
            productDetailsParams.setOfferToken(offerToken)
        }
        val billingFlowParams = flowParamsBuilder
            .setProductDetailsParamsList(listOf(productDetailsParams.build()))
            .build()
        val result = billingClient.launchBillingFlow(activity, billingFlowParams)
        // Response code 0 is the billing library's OK. Any other code logs the debug message and
        // marks the purchase failed, while a successful launch leaves purchaseState unchanged.
        if (result.responseCode != 0) {
            AppLogger.error(
                PurchaseFailedException("Unable to purchase product ${plan.productId}, error: ${result.debugMessage}")
            )
            f_2.j0(result.responseCode, plan.productId).log()
            purchaseState.update { PurchaseUiState.PurchaseFailed }
            f_2.h0(plan.productId).log()
        }
    }

    fun isLimitedDealActive(): Boolean {
        return planState.value.planType == PlanType.LIMITED_DEAL
    }

    fun logPurchaseEvent(productId: String) {
        runCatching {
            // Because runCatching is inline, this return exits logPurchaseEvent itself. With no
            // plans, or no plan matching the product id, nothing is logged.
            val plans = planState.value.plans ?: return
            val plan = plans.firstOrNull { it.productId == productId } ?: return
            val params = bundleOf(
                "fb_content_type" to "product",
                "fb_content_id" to plan.productId
            )
            // Micros are divided by a million as a Float and converted to a decimal through its
            // text, so 4990000 micros gives 4.99.
            val amount = if (plan.isInApp) {
                val priceAmountMicros = plan.productDetails?.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
                BigDecimal((priceAmountMicros / 1E6F).toString())
            } else {
                BigDecimal((plan.priceAmountMicros / 1E6F).toString())
            }
            // In-app plans take the currency from the one-time offer and subscriptions from the
            // pricing phase. A missing or unknown code throws inside runCatching, so the event is
            // skipped.
            val currency = if (plan.isInApp) {
                val priceCurrencyCode = plan.productDetails?.oneTimePurchaseOfferDetails?.priceCurrencyCode
                Currency.getInstance(priceCurrencyCode ?: "")
            } else {
                Currency.getInstance(plan.pricingPhase?.priceCurrencyCode)
            }
            AppEventsLogger.newLogger(context).logPurchase(amount, currency, params)
        }
    }
}
