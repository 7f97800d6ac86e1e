package app.remove.bindings

import android.view.View

/**
 * Slides [anchor] (an editor's tool panel) in and out from [position]; the panel stays where it is
 * laid out, only its translation is animated.
 */
class BottomPanelView(val anchor: View, val position: BottomPanelPosition) {
    private val offset: Float
        get() = (if (anchor.height > 0) anchor.height else anchor.resources.displayMetrics.heightPixels / 3).toFloat()

    /** Slides the panel in, then runs [onShown]. */
    fun show(onShown: () -> Unit) {
        anchor.translationY = offset
        anchor.visibility = View.VISIBLE
        anchor.animate().translationY(0f).setDuration(DURATION_MS).withEndAction(onShown).start()
    }

    /**
     * Slides the panel out (at once when [animated] is false), then hands [onHidden] true if given;
     * the panel ends invisible.
     */
    fun hide(onHidden: ((Any?) -> Any?)?, animated: Boolean) {
        val end = Runnable {
            anchor.visibility = View.INVISIBLE
            onHidden?.invoke(true)
        }
        if (!animated) {
            anchor.translationY = offset
            end.run()
            return
        }
        anchor.animate().translationY(offset).setDuration(DURATION_MS).withEndAction(end).start()
    }

    private companion object {
        const val DURATION_MS = 250L
    }
}
