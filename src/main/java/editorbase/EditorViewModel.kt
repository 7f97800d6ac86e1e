package editorbase

import analytics.AnalyticsHolder
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Base of the AI editing screens whose uses count against a daily limit: the screen names its
 * [screenName] (also the key of its usage counter) and its image and billing helpers. It is the
 * editors' base view model (the one BaseEditorActivity drives), keyed by that name.
 */
abstract class EditorViewModel(
    imageProcessor: ImageUtils,
    repository: BillingManager,
    context: Context,
    api: AiSkinApi,
) : app.remove.premium.EditorViewModel(imageProcessor, repository, context, api) {
    abstract val imageProcessor: ImageUtils
    abstract val repository: BillingManager

    /** The screen's name in analytics and usage counters. */
    abstract val screenName: String

    /** The editor base keys its counters and dialogs by the screen's name. */
    override val featureKey: String
        get() = screenName

    /**
     * Uses left today, or null when the screen has no limit (Pro, or no limit configured).
     * Starts eagerly, so it is known by the time the user acts.
     */
    val remainingUses: StateFlow<Int?> = combine(
        AppPreferences.combinedCounterFlow(),
        AppPreferences.dailySaveCounter(screenName),
    ) { hasSubscription, used ->
        if (hasSubscription || AppPreferences.isPremium()) {
            null
        } else {
            RemoteConfig.getDailyLimitUsageConfig().limitUsageServicesItems
                ?.firstOrNull { it.service.equals(screenName, ignoreCase = true) }
                ?.saveLimit
                ?.let { limit -> maxOf(limit - used, 0) }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val premiumRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits when the screen should offer Pro. */
    val premiumRequestFlow: SharedFlow<Unit> = premiumRequests.asSharedFlow()

    /** Whether the next use needs Pro (today's uses are used up). */
    fun shouldShowPremium(): Boolean = remainingUses.value?.let { it <= 0 } == true

    /** Asks the screen to offer Pro instead of running the request. */
    fun showPremium() {
        premiumRequests.tryEmit(Unit)
    }

    /** Logs that Pro was offered on this screen. */
    fun logPremiumShown() {
        AnalyticsHolder.getInstance().logEvent(screenName.uppercase() + "_SHOW_PREMIUM", Bundle())
    }
}
