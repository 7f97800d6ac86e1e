package app.editor.listeners2

import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout

// Waits briefly, then stores the new target height and animates to it when it grows or collapses.
suspend fun menuLayoutDelayedUpdate(view: EditorMenuLayout, height2: Int, value: Boolean) {
    // A 250 ms pause before the height is committed; the new values are written only after it.
    delay(250L)
    view.previousHeight = view.currentHeight
    view.targetHeight = height2
    view.expanded  = value
    // Animates only when growing or collapsing; an expanded target at or below the current height
    // is recorded without animating.
    if (view.height < height2 || !value) {
        view.animateToHeight(height2)
    }
}
