package app.editor

import android.net.Uri
import app.billing.EditorSelection
import app.billing.InProgressResult
import app.preferences.AppPreferences

/** The state with the effect request's latest step as its result. */
fun AiEffectUiState.copy(selectionResult: EditorSelection): AiEffectUiState = copy(aiEffectResult = selectionResult)

/** Shows [uri], a tool's result, as the editor's image. */
fun EditorViewModel.applyEditedImage(uri: Uri, service: String?, hasEditApplied: Boolean) =
    navigateTo(uri = uri, service = service, hasEditApplied = hasEditApplied)

/** Counts one use of [service] (the daily limits read the count). */
suspend fun EditorViewModel.onFeatureApplied(service: String) = AppPreferences.increaseUsage(service)

/** Whether a request of [service] is running (only the AI effect is tracked). */
fun EditorViewModel.isProcessing(service: String): Boolean =
    service == "ai_effect" && aiEffectStateFlow.value.aiEffectResult is InProgressResult

/** Selects the AI effect [style] (the same as [EditorViewModel.selectAiStyle]). */
fun EditorViewModel.selectStyle(style: ixvelio.app.remove.data.AiEffectStyle?) = selectAiStyle(style)
