package app.editor

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter

/** Whether a free user has used [service] as often as its daily limit allows. */
suspend fun EditorViewModel.isServiceLimitReached(service: String): Boolean = isUsageLimitReached(service)

/** The daily-limit event the screen shows the limit popup for. */
val EditorViewModel.serviceLimitEvent: MutableSharedFlow<String> get() = dailyLimitUsageEvent

/** Posts [value] without suspending (a full buffer drops it). */
fun <T> MutableSharedFlow<T>.post(value: T) {
    tryEmit(value)
}

/** The assistant's settings from Remote Config `AI_SUGGESTION_CONFIG` (an AiSuggestionConfig). */
val EditorViewModel.aiSuggestionConfig: Lazy<Any> get() = lazyOf(DependencyProvider(2)())

/** The assistant's state under the name the apply steps read. */
val EditorViewModel.toolGroupUiState: StateFlow<AssistantUiState> get() = assistantFlow

/** A tool group's name, as the analytics events log it. */
val model.ToolGroup.itemName: String get() = name

/**
 * The assistant's result [uri] becomes the editor's image as an edit of [service]; the apply
 * counts the use itself ([markServiceUsed]), so it is not counted here a second time.
 */
fun EditorViewModel.onImageEdited(uri: Uri, service: String, hasEditApplied: Boolean) =
    navigateTo(uri = uri, service = service, hasEditApplied = false)

/** Counts one use of [service] (the daily limits read the count). */
suspend fun EditorViewModel.markServiceUsed(service: String) = onFeatureApplied(service)

/** The assistant states in which no tool is being applied (kind 0, the one the apply waits for). */
class ToolGroupStateFlow(source: StateFlow<AssistantUiState>, kind: Int) :
    Flow<AssistantUiState> by source.filter({ it.applyingToolMessage == null })
