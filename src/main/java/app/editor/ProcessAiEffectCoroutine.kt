/*
 * Applies an AI effect style to an image, first trying a cached result keyed by style id and URI
 * unless forceRefresh is set. A cache hit updates aiEffectState and applies the cached output
 * directly. Otherwise, if ai_effect is already processing, an ai_effect event is posted and
 * nothing runs. Results from the repository flow, produced on the IO dispatcher, each go through
 * handleAiEffectResultCoroutine.
 */
package app.editor

import android.net.Uri
import app.billing.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.data.AiEffectStyle

internal suspend fun processAiEffectCoroutine(forceRefresh: Boolean,
                                             editor: EditorViewModel,
                                             style: AiEffectStyle,
                                             uri: Uri) {
    if (!forceRefresh) {
        // Check if we already have this result
        val cacheKey = "${style.id}_$uri"
        val cachedResult = editor.aiEffectRepository.cache[cacheKey] as SuccessResult?

        if (cachedResult != null) {
            // Unlike a fresh success, a cache hit does not call onFeatureApplied.
            editor.aiEffectState.update { state -> state.copy(selectionResult = cachedResult) }
            // Apply this result to the editor
            editor.applyEditedImage(cachedResult.output, "ai_effect", false)
            return
        }
    }
    // This check is skipped when a cached result was applied, because that path returns first.
    val isProcessing = editor.isProcessing("ai_effect")
    if (isProcessing) {
        editor.featureEvents.post("ai_effect")
        return
    }
    editor.aiEffectRepository.applyAiEffect(uri, style)
        .flowOn(Dispatchers.IO)
        .onCompletion { }
        .collectLatest { result ->
            handleAiEffectResultCoroutine(result,editor)
        }
}
