package app.remove.bindings

import android.view.View

/** Animates an inflated overlay [view] in and out: a fade with a short slide from [position]. */
class ExpressionViewModel(private val view: View, private val position: ScaleType) {
    private val slide: Float
        get() = view.resources.displayMetrics.density * SLIDE_DP * if (position == ScaleType.TOP) -1 else 1

    /** Fades the view in ([shown]) or out; it ends GONE once hidden. */
    fun animateVisibility(shown: Boolean) {
        view.animate().cancel()
        if (shown) {
            view.alpha = 0f
            view.translationY = slide
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).translationY(0f).setDuration(DURATION_MS).start()
        } else {
            view.animate().alpha(0f).translationY(slide).setDuration(DURATION_MS)
                .withEndAction { view.visibility = View.GONE }.start()
        }
    }

    private companion object {
        const val SLIDE_DP = 8f
        const val DURATION_MS = 200L
    }
}
