package app.splash

import ads.AdsManager
import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.GaltaVikApi
import app.billing.BannerLoader
import app.billing.BillingManager
import app.billing.SubscriptionManager
import app.data.ImageUtils
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import services.SplashTrackingController

/**
 * The splash screen's state: whether start-up work is still running and where to go once it is
 * done. The start-up steps themselves run in [SplashViewModelInitTask].
 */
class SplashViewModel(
    val imageUtils: ImageUtils,
    val billingManager: BillingManager,
    val application: Application,
    val api: GaltaVikApi,
    val cacheManager: BannerLoader,
    val adsManager: AdsManager,
    val subscriptionManager: SubscriptionManager,
) : ViewModel() {

    /** True while the progress indicator should show. */
    val isLoading = MutableStateFlow(false)

    /** The next screen to go to; null until start-up work is done. */
    val navigationState = MutableStateFlow<PremiumDialogCallback?>(null)

    /**
     * Follows the signed-in account: once the user signs out, the locally stored subscription
     * state is cleared, so nothing stays marked active without an account.
     */
    val splashTrackingController = SplashTrackingController { user ->
        if (user == null) {
            viewModelScope.launch {
                AppPreferences.setHasActiveSubscription(false)
                AppPreferences.saveLimitedDealCountdown(0L)
                AppPreferences.saveFirebaseJwtToken("")
            }
        }
    }

    /**
     * Connects to Play billing and loads the products the premium screen offers. The caller caps
     * this at 10 seconds (see [SplashTimeoutTask]).
     */
    suspend fun initialize() {
        if (billingManager.connectBilling()) {
            billingManager.updateOwnedProducts()
        }
    }

    /** Whether the onboarding has already been shown on this install. */
    fun resolveOnboarding(activity: Activity): Boolean =
        AppPreferences.getBoolean(activity, "IS_ONBOARDING_SHOWN", false)
}
