package app.remove.premium

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.ImageUtils
import app.network.GaltaVikApi
import app.network.RequestCall
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

abstract class EditorViewModel(
    bitmapHandler: ImageUtils,
    subscriptionRepository: BillingManager,
    context: Context,
    call: RequestCall,
) : SubscriptionViewModel(bitmapHandler, subscriptionRepository, context, call) {
    abstract val featureKey: String
    /**
     * One spare buffer slot lets tryEmit succeed without suspending when no collector is ready; a
     * further emit is dropped while that slot is full.
     */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val eventFlow = events.asSharedFlow()

    fun requestReset() {
        events.tryEmit(Unit)
    }

    /** Requests for the premium dialog; each one shows a fresh dialog (see createDialog). */
    val dialogRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The tool's name in analytics and service dialogs. */
    fun toolName(): String = featureKey

    /** Whether done shows the service dialog (the daily save limit is reached) instead of saving. */
    open fun requiresServiceDialog(): Boolean = isDailyLimitReached

    /**
     * Starts lazily and holds null until its first combined value arrives.
     */
    val dailyCount = combine(
        AppPreferences.combinedCounterFlow(),
        featureCounter { AppPreferences.dailySaveCounter(featureKey) },
        CounterFlow(this, 0)
    ).stateIn(viewModelScope, SharingStarted.Lazily, null)

    // A count that is not known yet never counts as reached
    val isDailyLimitReached get() = dailyCount.value?.let { it <= 0 } == true
    /**
     * Like the daily check, an unknown weekly count is never treated as reached.
     */
    val isWeeklyLimitReached get() = weeklyCount.value?.let { it <= 0 } == true

    /**
     * Starts eagerly, so it collects for as long as viewModelScope lives.
     */
    val weeklyCount = combine(
        AppPreferences.combinedCounterFlow(),
        featureCounter { AppPreferences.dailyUsageCounter(featureKey) },
        CounterFlow(this, 1)
    ).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * A subclass sets featureKey after this class's initialisers have run, so the counter is
     * looked up on the main looper's next turn, once the view model is built.
     */
    private fun featureCounter(counter: () -> kotlinx.coroutines.flow.Flow<Int>) =
        flow { emitAll(counter()) }.flowOn(Dispatchers.Main)
}
