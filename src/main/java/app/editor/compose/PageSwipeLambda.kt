package app.editor.compose

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The walkthrough's "next" step: swipes the pager one page forward (launched by LaunchStepAction). */
class PageSwipeLambda(
    private val state: PagerState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        I.H_2.g(state, state.currentPage + 1)
    }
}
