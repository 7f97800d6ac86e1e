/*
 * Handles each result the assistant apply flow emits for one tool group. An in-progress result
 * shows an ApplyingTool message and swaps in any output, so intermediate images appear. An error
 * clears the message and logs a failure. A success clears the message and waits for the first
 * emission of the tool group UI state. It then applies the output as an edit, logs the result,
 * posts the applied event and marks the service used.
 */
package app.editor

import app.analytics.AnalyticsHolder
import app.core.CodedException
import app.editor.state.AssistantTool
import app.editor.state.ErrorResult2
import app.editor.state.InProgressResult
import app.editor.state.SuccessResult2
import app.tools.ToolGroup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.editor.assistant.view.ApplyingTool

internal class AssistantResultHandler(
    private val viewModel: EditorViewModel,
    private val style: ToolGroup
) : suspend (AssistantTool?) -> Unit {
    override suspend fun invoke(value: AssistantTool?) {
        // A null value falls to the else branch and throws CodedException.
        when (value) {
            is ErrorResult2 -> {
                // Only the progress message is cleared, so the editing image keeps the last
                // in-progress output.
                viewModel.toolGroupState.update { it.copy(applyingToolMessage = null) }
                val bundle = com.bumptech.glide.c_2.j("item_name" to style.itemName)
                AnalyticsHolder.getInstance().logEvent("ASSIST_SUGGESTION_APPLIED_FAILED", bundle)
            }

            is InProgressResult -> {
                viewModel.toolGroupState.update {
                    it.copy(applyingToolMessage = ApplyingTool(style, value.assistantTool))
                }

                // A null output leaves the editing image unchanged.
                value.output?.let { output ->
                    viewModel.editorState.update { it.copy(editingUri = output) }
                }
            }

            is SuccessResult2 -> {
                viewModel.toolGroupState.update { it.copy(applyingToolMessage = null) }

                // Suspends until the tool group state flow emits before the result is applied.
                ToolGroupStateFlow(viewModel.toolGroupUiState, 0).first()
                val newUri = value.output

                viewModel.onImageEdited(newUri, "assistant", true)
                val bundle = com.bumptech.glide.c_2.j("item_name" to style.itemName)
                AnalyticsHolder.getInstance().logEvent("ASSIST_SUGGESTION_APPLIED_DONE", bundle)
                viewModel.assistantAppliedEvent.post(Unit)
                // Usage is counted only here, after the edit and events finish, so errors and
                // in-progress results never count toward the limit AssistantApplyCoroutine checks.
                viewModel.markServiceUsed("assistant")
            }

            else -> throw CodedException(false, 5)
        }
    }
}
