package app.editor.compose

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The walkthrough's "back" step (launched by WalkthroughClickAction): one page back, or [onBack]
 * on the first page.
 */
class BackStepCoroutine(
    private val state: PagerState,
    private val onBack: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        popStackContinuation(state) { onBack() }
    }
}
