package editing

import app.billing.RemoteConfig
import app.editor.EditorViewModel
import app.editor.aiEffectStyles
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads the AI effect styles into the AI effect state: loading is flagged while the configured
 * list is read (off the main thread), and an empty list counts as a failed load.
 */
class LoadEffectsTask(
    private val viewModel: EditorViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An earlier failure is cleared, so a retry starts from a clean loading state.
        viewModel.aiEffectState.update { it.copy(isLoadingStyle = true, isLoadStyleFailed = false) }
        val styles = withContext(Dispatchers.IO) { RemoteConfig.aiEffectStyles() }
        viewModel.aiEffectState.update {
            it.copy(isLoadingStyle = false, isLoadStyleFailed = styles.isEmpty(), styles = styles)
        }
    }
}
