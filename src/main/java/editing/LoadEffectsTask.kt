package editing

import app.editor.EditorViewModel
import app.editor.AiEffectSelector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads the AI effect styles into the AI effect state through the editor's AI effect loader
 * ([AiEffectSelector]: the list of AI_EFFECT_CONFIG's template URL; a failed load is flagged).
 */
class LoadEffectsTask(
    private val viewModel: EditorViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AiEffectSelector(viewModel).run()
    }
}
