/*
 * Applies the assistant's suggested style to an image. It first checks the "assistant" service
 * limit, then picks the source image and stores it with the chosen tool group in the tool group
 * state. It then collects a flow built from StyleBatchProcessor, which runs on the IO dispatcher,
 * and hands each emitted result to AssistantResultHandler. Because collectLatest is used, a new
 * emission cancels the handling of the previous one if it is still running. ApplyCompletionAction
 * runs when the flow ends.
 */
package app.editor

import android.net.Uri
import app.editor.state.ApplyCompletionAction
import app.editor.state.StyleBatchProcessor
import app.tools.ToolGroup
import app.util.BooleanConversions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.data.AiSuggestionConfig

internal class AssistantApplyCoroutine(
    private val viewModel: EditorViewModel,
    private val style: ToolGroup
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When the limit is reached, only the limit event is posted, and no state is changed.
        if (viewModel.isServiceLimitReached("assistant")) {
            viewModel.serviceLimitEvent.post("assistant")
            return
        }

        val aiSuggestionConfig = viewModel.aiSuggestionConfig.value as AiSuggestionConfig
        val applyOnCurrent = BooleanConversions.unbox(aiSuggestionConfig.applyEffectToCurrentImage)
        // With applyOnCurrent, the current editing image is the source. Otherwise the original uri
        // saved in the tool group UI state is used, falling back to the editing image when none is
        // saved.
        val originalUri =
            when {
                applyOnCurrent -> viewModel.editorState.value.editingUri
                else -> viewModel.toolGroupUiState.value.originalUri ?:
                        viewModel.editorState.value.editingUri
            }

        viewModel.toolGroupState.update {
            it.copy(originalUri = originalUri, selectedToolGroup = style)
        }

        // These mutable holders are shared with StyleBatchProcessor so it can change them while
        // the flow runs. The completion action gets the same names holder but the fixed
        // originalUri value, not originalUri2.
        val names = Ref.ObjectRef<String>()
        names.element = ""
        val originalUri2 = Ref.ObjectRef<Uri?>()
        originalUri2.element = originalUri
        val batchFlow = flow(
            StyleBatchProcessor(style, names, originalUri2, viewModel.assistantRepository)
        ).onCompletion(ApplyCompletionAction(names, originalUri))
            .flowOn(Dispatchers.IO)
        batchFlow.collectLatest(AssistantResultHandler(viewModel, style))
    }
}
