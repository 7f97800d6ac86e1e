/*
 * Holds the export state and the one-shot export messages that screens observe, the watermark
 * flag, and the stored premium purchase state. Purchases come in through onSubscriptionStatus: an
 * empty list goes to syncPurchaseState(null), and any other list goes to processPurchases.
 * syncPurchaseState writes the premium flag, the plan and purchase details and a computed expiry
 * to preferences and DataStore. Error codes become messages on a channel, so each send waits for a
 * collector and each message reaches one collector.
 */
package app.remove.premium

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BitmapManager
import app.billing.RemoteConfig
import app.billing.SubscriptionRepository
import app.common.ViewUtils
import app.context.AppContextHolder
import app.export.*
import app.helpers.AppNameProvider
import app.helpers.LazyFactory
import app.logging.AppLogger
import app.model2.BillingPlan
import app.network.RequestCall
import app.onboarding.ui.OnboardingComposables
import app.preferences.AppPreferences
import app.preferences.DataStoreWriter
import app.store.ContextRunner
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.moduleinstall.strings.QwWtc
import com.google.firebase.auth.FirebaseAuth
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.network.model.CustomResult

open class SubscriptionViewModel(
    open val bitmapHandler: BitmapManager,
    open val subscriptionRepository: SubscriptionRepository,
    private val context: Context,
    private val call: RequestCall
) : ViewModel() {
    /**
     * Starts idle; setLoading writes ExportSuccessEvent and resetState writes ExportCancelEvent,
     * which StateEmitter turns into showing or dismissing the loading dialog.
     */
    val stateFlow = MutableStateFlow<ExportEvent>(ExportIdleEvent)
    private val readonlyState = stateFlow.asStateFlow()

    /**
     * Built with no capacity argument, so it is a rendezvous channel: each send suspends until a
     * collector of eventsFlow takes the message.
     */
    private val eventFlow = Channel<ExportMessage>()
    /**
     * receiveAsFlow gives each message to one collector only, so two collectors split the messages
     * rather than both seeing each one.
     */
    val eventsFlow: Flow<ExportMessage> = eventFlow.receiveAsFlow()
    val counter = MutableStateFlow<Int>(0)

    /** The billing manager, under the name the home view model reads the plans through. */
    val billingManager: SubscriptionRepository get() = subscriptionRepository

    /**
     * True only when the remote enableWaterMark flag, RemoteConfig.isEnabled and canShowWatermark
     * all hold and disable_watermark_by_watch_ads is false or unset. updateWatermarkState
     * recomputes the same expression, so a change here must be made there too.
     */
    val watermarkEnabledState = MutableStateFlow<Boolean>(
        LazyFactory.orFalse(RemoteConfig.getConfig().enableWaterMark) && RemoteConfig.isEnabled() && AppPreferences.canShowWatermark() && !AppPreferences.getBoolean(
            AppContextHolder.getAppContext(), "disable_watermark_by_watch_ads", false
        )
    )


    /**
     * Shares the upstream in viewModelScope and keeps it running for 5000 ms after the last
     * subscriber leaves. Subscribers see initial until the first emission, then the latest value.
     */
    fun <T> Flow<T>.toStateFlow(initial: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initial)

    /**
     * [flow] as a state flow starting at [initial] (a value of the flow's type), with the same
     * sharing as the form above.
     */
    @JvmName("toStateFlowOf")
    fun <T> toStateFlow(flow: Flow<T>, initial: T): StateFlow<T> =
        flow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initial)

    fun refreshSubscription() {
        viewModelScope.launch { ResultStateUpdater(this@SubscriptionViewModel) }
    }

    /**
     * Both launches run in viewModelScope and are cancelled when the view model is cleared; the
     * caller does not wait for either.
     */
    fun refreshAll() {
        viewModelScope.launch { SubscriptionStatusCollector(this@SubscriptionViewModel) }
        refreshSubscription()
    }

    suspend fun sendNetworkError(errorCode: Int, result: ExportResult?) {
        // 1600 maps to NETWORK and 1500 to SERVER_OUTAGE; any other code, for example 1400, gives
        // UNKNOWN. The caller suspends until a collector receives the message.
        val type = when (errorCode) {
            1600 -> ExportErrorType.NETWORK;
            1500 -> ExportErrorType.SERVER_OUTAGE
            else -> ExportErrorType.UNKNOWN
        }
        val state = ExportState(type, null, result)
        eventFlow.send(state)
    }

    suspend fun sendCustomError(e1: CustomResult.Error<*>) {
        // 1400 and every unlisted code both give ExportFailure, so only 1600 and 1500 produce
        // distinct messages.
        val failure = when (e1.errorCode) {
            1600 -> ExportNetworkFailure()
            1500 -> ExportServerFailure()
            1400 -> ExportFailure()
            else -> ExportFailure()
        }
        eventFlow.send(failure)
    }

    fun sendEvent(error: ExportMessage) {
        // The send runs in its own coroutine, so it waits for a receiver without blocking the
        // caller.
        viewModelScope.launch { eventFlow.send(error) }
    }

    fun resetState() {
        // Writes ExportCancelEvent whatever the current state is; StateEmitter dismisses the
        // loading dialog for it.
        this.stateFlow.update { e -> ExportCancelEvent }
    }

    /** Where the image pick run through this view model stands, as the pick router handles it. */
    val pickupState = MutableStateFlow<pickup.ItemMarker>(pickup.IdleState)

    /** A finished pick was handled (its screen opened or its error shown): the pick state is idle again. */
    open fun onPickupDone() {
        pickupState.value = pickup.IdleState
    }

    fun setProductId(str: String) {
        viewModelScope.launch { DailyUsageIncrementer(str) }
    }

    /**
     * The base version returns at once and leaves the work to a coroutine in viewModelScope.
     */
    open fun processPurchases(purchaseToBillingPlans: List<Pair<Purchase, BillingPlan>>) {
        viewModelScope.launch {
            ListItemProcessor(this@SubscriptionViewModel, purchaseToBillingPlans)
        }
    }

    fun updateWatermarkState() {

        watermarkEnabledState.value = (LazyFactory.orFalse(RemoteConfig.getConfig().enableWaterMark) && RemoteConfig.isEnabled() && AppPreferences.canShowWatermark() && !AppPreferences.getBoolean(
            AppContextHolder.getAppContext(), "disable_watermark_by_watch_ads", false
        ))
    }

    suspend fun syncPurchaseState(purchasePlan: Pair<Purchase, BillingPlan>?) {
        // A null pair means no completed purchase, so the user counts as not premium.
        val isPremium = purchasePlan != null
        // Any change of premium status, in either direction, resets ACCESS_TOKEN_EXPIRED_AT to 0.
        if (AppPreferences.isPremium() != isPremium) {
            AppPreferences.putLong(AppContextHolder.getAppContext(), "ACCESS_TOKEN_EXPIRED_AT", 0L)

        }
        // Premium is written true only when it was off; a non-premium call always writes false,
        // even when it was already false.
        if (!AppPreferences.isPremium() && isPremium) {
            AppPreferences.setPremium(true)
        }

        if (!isPremium) AppPreferences.setPremium(false)
        // The DataStore gets the same premium flag as the preferences.
        ContextRunner.edit(
            ViewUtils.getDataStore(AppContextHolder.getAppContext()), DataStoreWriter(isPremium)
        )

        OnboardingComposables.initLogging()
        val message = "Premium Plan status activated? :${purchasePlan != null}"
        val logger = AppLogger.tree
        logger.tag("LogService")
        logger.debug(message)

        val refPlan = purchasePlan?.second
        val refPurchase = purchasePlan?.first
        AppPreferences.putBoolean(AppContextHolder.getAppContext(), "IS_LIFETIME", LazyFactory.orFalse(refPlan?.isOneTimePurchase))
        AppPreferences.putString(AppContextHolder.getAppContext(), "SUBSCRIPTION_TYPE", refPlan?.productName ?: "")

        // Takes the first entry of products, then the first of skus, then an empty string.
        val productId: String =
            refPurchase?.products?.firstOrNull() ?: refPurchase?.skus?.firstOrNull() ?: ""
        AppPreferences.putString(AppContextHolder.getAppContext(), "PRODUCT_ID", productId)
        AppPreferences.putString(AppContextHolder.getAppContext(), "PURCHASE_TOKEN", refPurchase?.purchaseToken ?: "")
        AppPreferences.putString(AppContextHolder.getAppContext(), "ORDER_ID", refPurchase?.orderId ?: "")

        val packageName = refPurchase?.packageName ?: ""
        // Unlike productId, this reads products only, so it is empty when products is empty.
        val sku = refPurchase?.products?.firstOrNull() ?: ""
        AppPreferences.putString(
            AppContextHolder.getAppContext(),
            "SUBSCRIPTION_MANAGEMENT_URL",
            subscriptionRepository.getSubscriptionManagementUrl(sku, packageName)
        )

        val now = refPurchase?.purchaseTime
        val period = refPlan?.billingPeriod

        // The expiry is computed only when both the purchase time, in epoch milliseconds, and the
        // plan's billing period exist; otherwise the stored expiry is left as it was.
        if (now != null && period != null) {
            val origin = Date(now)
            val calendar = Calendar.getInstance()
            calendar.time = origin
            val timeDuration = OnboardingComposables.parseDuration(period)

            // The parsed parts are added field by field, so a one-month period moves the date one
            // calendar month, and Calendar clamps it to the last day of a shorter month.
            calendar.add(Calendar.YEAR, timeDuration.years)
            calendar.add(Calendar.MONTH, timeDuration.months)
            calendar.add(Calendar.DAY_OF_MONTH, timeDuration.days)
            calendar.add(Calendar.HOUR, timeDuration.hours)
            calendar.add(Calendar.MINUTE, timeDuration.minutes)

            val nowTimestamp = calendar.timeInMillis
            AppPreferences.putLong(AppContextHolder.getAppContext(), QwWtc.BLj, nowTimestamp)
            val startTimestamp = System.currentTimeMillis()
            // Time left until expiry; an expiry 30 days ahead gives 2,592,000,000 ms. An expiry
            // already past launches nothing.
            val delayMillis = calendar.timeInMillis - startTimestamp
            if (delayMillis > 0) {
                viewModelScope.launch {
                    DelayedLaunch(delayMillis, this@SubscriptionViewModel)
                }
            }
        }

        // Only a premium result signs out of the sign_in_firebase Firebase app and clears the
        // signed-in flag, the sign-in time and the user token.
        if (!isPremium) return
        FirebaseAuth.getInstance(AppNameProvider.getApp("sign_in_firebase")).signOut()
        AppPreferences.setSignedIn(false)
        AppPreferences.setSignInTime(0L)
        AppPreferences.setUserToken("")
    }

    fun setLoading(loading: Boolean) {
        // Replaces any current state with ExportSuccessEvent built from the flag; StateEmitter
        // shows it through showLoadingDialog.
        this.stateFlow.update { e -> ExportSuccessEvent(loading) }
    }

    /** The application context, as subclasses read it. */
    val application: Context get() = context

    /** The backend API, as subclasses read it. */
    val galtaVikApi: RequestCall get() = call

    /**
     * Purchase-state sync for each new pairing of completed purchases with owned plans: no
     * completed purchase clears the premium state.
     */
    suspend fun onSubscriptionStatus(purchaseToBillingPlans: List<Pair<Purchase, BillingPlan>>) {
        if (purchaseToBillingPlans.isEmpty()) syncPurchaseState(null) else processPurchases(purchaseToBillingPlans)
    }


}

/**
 * The export state as screens observe it (read-only). An extension rather than a member, so the
 * screens' own view models keep their own `uiState`; it applies where only the base type is known.
 */
val SubscriptionViewModel.uiState: StateFlow<ExportEvent> get() = stateFlow
