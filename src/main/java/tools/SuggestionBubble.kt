package tools

import android.view.View

/** A suggestion bubble over the remove-object canvas: its [view] shows while it is [setShown]. */
class SuggestionBubble(@JvmField val view: View?) {
    fun setShown(shown: Boolean) {
        view?.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
