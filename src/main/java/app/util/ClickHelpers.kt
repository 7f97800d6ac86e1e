package app.util

import android.view.View

/** Click helpers. */
object ClickHelpers {
    /**
     * Runs [action] with the view on each click; the view stays unclickable for half a second
     * after a click, so a double tap acts once.
     */
    @JvmStatic
    fun setClickListener(view: View, action: (Any?) -> Unit) {
        view.setOnClickListener { clicked ->
            clicked.isClickable = false
            action(clicked)
            clicked.postDelayed({ clicked.isClickable = true }, 500L)
        }
    }
}
