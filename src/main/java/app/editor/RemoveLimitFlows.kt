package app.editor

import app.billing.RemoteConfig
import app.preferences.AppPreferences
import app.preferences.CacheUsage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

/**
 * Whether a free user has reached the daily limit of [service]: its [counter] against the remote
 * config's limit for it. Premium users and services without a limit never reach one. [variant] 0
 * is the only form used.
 */
class ReauthContinuation(
    private val variant: Int,
    private val counter: CacheUsage,
    private val service: String,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        combine(AppPreferences.isPremiumFlow(), counter) { isPremium, count ->
            val limit = com.bumptech.glide.f_2.N(RemoteConfig.config(), service)
            !isPremium && limit != null && count >= limit
        }.distinctUntilChanged().collect(collector)
    }
}

/** Marks in the editor state whether the text removal's daily limit is reached. */
class RemoveTextAction(
    private val viewModel: EditorViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(reached: Boolean) {
        viewModel.uiState.update { it.copy(removeTextReachLimit = reached) }
    }
}

/** Marks in the editor state whether the wire removal's daily limit is reached. */
class RemoveWireAction(
    private val viewModel: EditorViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(reached: Boolean) {
        viewModel.uiState.update { it.copy(removeWireReachLimit = reached) }
    }
}
