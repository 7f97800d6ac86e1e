/*
 * Jumps the effects list to a position with scrolling set to false, then sets scrolling back to
 * true 100 ms later.
 */
package ixvelio.app.remove.screen.editor.customview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScrollToPositionCoroutine(
    private val view: AiEffectMenuView,
    private val position: Int,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        view.scrolling = false
        view.binding.effectsRecyclerView.scrollToPosition(position)
        // If the coroutine is cancelled during this delay, scrolling stays false.
        delay(100)
        view.scrolling = true
    }
}
