package app.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ads.AdsManager
import app.galtavik.GaltaVikApi
import app.billing.BannerLoader
import app.billing.BillingManager
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.preferences.AppPreferences
import app.preferences.filterLoaded
import app.remove.premium.SubscriptionViewModel
import app.template.ScopeHolder
import app.tracking.DealEventTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import services.ServicesUiState
import ixvelio.app.remove.data.FeedItemData
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * View model of the home screen; holds its state, the popup queue
 * and the onboarding tooltip state.
 */
class OnboardingViewModel(
    val savedStateHandle: SavedStateHandle,
    imageLoader: ImageUtils,
    billingRepository: BillingManager,
    context: Context,
    galtaVikRepository: GaltaVikApi,
    private val settingsRepository: BannerLoader,
    private val analytics: AdsManager,
    private val templateRepository: ScopeHolder
) : SubscriptionViewModel(imageLoader, billingRepository, context, galtaVikRepository) {

    val uiState = MutableStateFlow(HomeUiState())

    /** The folder the editors write temporary images to; the home clears its "temp_" entries on exit. */
    val imageUtils: ImageUtils = imageLoader

    val popupQueue = MutableStateFlow(PopupQueueState())

    /** The popup queue, under the name the home layout reads it by. */
    val popupState: StateFlow<PopupQueueState> get() = popupQueue

    val onboardingUiState = MutableStateFlow(OnboardingUiState())

    /** The services sheet of the home: open or closed, and the tools it lists. */
    val servicesState = MutableStateFlow(ServicesUiState())

    init {
        // Each loader runs in its own coroutine, so their order of completion is not fixed.
        viewModelScope.launch { HomeStateLoader(this@OnboardingViewModel, context).run() }
        viewModelScope.launch { OnboardingCoroutine(this@OnboardingViewModel).run() }
        viewModelScope.launch { CollectHomeFlowCoroutine(this@OnboardingViewModel).run() }
        viewModelScope.launch { PickerUiState(this@OnboardingViewModel).run() }
        // This reads uiState features through isFeatureEnabled, which may still be empty if
        // HomeStateLoader has not filled them yet.
        viewModelScope.launch { OnboardingSequenceCoroutine(this@OnboardingViewModel).run() }
    }

    /**
     * Called each time the home activity is created: reads whether the user is premium into the
     * state at once (the premium badge and bottom notice), before the premium flow's first value.
     */
    fun loadHome() {
        uiState.update { it.copy(isPremium = AppPreferences.isPremium()) }
    }

    /** Prepares the limited deal offer; returns true when it is shown as a popup. */
    suspend fun checkLimitedDeal(): Boolean {
        // When billing is supported no deal is shown and uiState keeps its deal fields unchanged.
        if (AppPreferences.isBillingSupported()) return false

        val config = RemoteConfig.getLimitedDealConfig()
        val shouldShow = config.shouldShowLimitedDealPopup()

        if (shouldShow) {
            // Waits for the first loaded plan list; no plans or no matching plan returns false and
            // skips the uiState update below.
            val plans = billingManager.plans.filterLoaded().firstOrNull() ?: return false

            val plan = plans.find { it.productId == config.planId } ?: return false

            val limitedDeal = LimitedDeal(
                startTimeMillis = AppPreferences.getStartCountdownTime(),
                durationMillis = config.durationMillis,
                discountText = plan.discountLabel,
                discount = plan.savingsPercent.toFloat(),
                config = config
            )

            if (config.isPopup) {
                enqueuePopup(limitedDeal)
            } else {
                // A non-popup deal is shown inline through uiState rather than the queue.
                uiState.update { it.copy(limitedDeal = limitedDeal) }
            }
            DealEventTracker.getInstance().onLimitedDealPrepared()
        }

        uiState.update {
            it.copy(
                isLimitedDealAvailable = config.isLimitedDealAvailable,
                startCountdownTimeMillis = AppPreferences.getStartCountdownTime(),
                limitedDealDurationMillis = config.durationMillis,
                giftBoxColor = config.giftBoxBackgroundColor
            )
        }

        // True only when the deal was enqueued as a popup, so callers stop their own popups.
        return shouldShow && config.isPopup
    }

    /** Loads the template named by the item_id parameter of the feed item's deep link; null on failure. */
    suspend fun fetchTemplate(deepLinkData: FeedItemData): Template? {
        val itemId = Uri.parse(deepLinkData.deeplink).getQueryParameter("item_id")
        return try {
            // A missing item_id is sent as an empty id; errors and exceptions both give null.
            val result = templateRepository.getTemplate(itemId ?: "")
            when (result) {
                is CustomResult.Success -> result.data
                is CustomResult.Error -> null
            }
        } catch (e: Exception) { null }
    }

    /** Closes the services sheet. */
    fun hideServices() {
        servicesState.update { it.copy(isVisible = false) }
    }

    /** Hides the bottom notice until the home is opened again. */
    fun clearBottomNotice() {
        uiState.update { it.copy(bottomNotice = null) }
    }

    /**
     * Checks that a template of the feed can be opened: null when its template loads, else the
     * message to show. Items that are not feed items have nothing to check.
     */
    suspend fun validateTemplate(template: Any): Int? {
        if (template !is FeedItemData) return null
        return if (fetchTemplate(template) != null) null else R.string.home_template_unavailable
    }

    fun isFeatureEnabled(featureId: String): Boolean = uiState.value.containsFeature(featureId)

    /** Dismisses the inline limited deal, so the home screen stops showing it. */
    fun clearLimitedDeal() {
        uiState.update { it.copy(limitedDeal = null) }
    }

    fun enqueuePopup(popup: PremiumPlanCatalog) {
        // Copies the list so the old state value is never mutated; the popup goes at the end.
        val popups = popupQueue.value.popups.toMutableList()
        popups.add(popup)
        popupQueue.update { it.copy(popups = popups) }
    }

    fun buildOnboardingState(featureId: String): OnboardingUiState? {
        val allFeatures = buildList {
            addAll(uiState.value.features)
            addAll(uiState.value.moreFeatures)
        }
        val feature = allFeatures.firstOrNull { featureId == it.service }
        // A match among the main features wins over the extra features.
        val mainIndex = uiState.value.features.indexOfFirst { featureId == it.service }.takeIf { it >= 0 }
        // Extra features only count within their first three positions
        val moreIndex = uiState.value.moreFeatures.indexOfFirst { featureId == it.service }.takeIf { it in 0 until 3 }
        val index = mainIndex ?: moreIndex ?: return null
        // The flag tells whether the match is a main feature; index is its position in that list.
        return OnboardingUiState(feature, mainIndex != null, uiState.value.features.size, true, index)
    }

    /** Dismisses the popup shown (the front of the queue), under the name the home layout calls. */
    fun dismissCurrentPopup() = dismissPopup()

    fun dismissPopup() {
        val popups = popupQueue.value.popups.toMutableList()
        if (popups.isNotEmpty()) {
            // Removes the front popup, the one currently shown; an empty queue stays empty.
            popups.removeAt(0)
        }
        // The video enhancer home tooltip appears only after the last popup is dismissed and only
        // once, as status 2 stops it.
        if (popups.isEmpty()) {
            if (AppPreferences.getInt(IxveLioApplication.appContext(), "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS") == 1
                && isFeatureEnabled("enhance_video")
            ) {
                AppPreferences.putInt(IxveLioApplication.appContext(), "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS", 2)
                val onboardingState = buildOnboardingState("enhance_video")
                if (onboardingState != null) {
                    onboardingUiState.update { onboardingState }
                }
            }
        }
        // The new queue is published after the tooltip state, so both change in the same call.
        popupQueue.update { it.copy(popups = popups) }
    }

}
