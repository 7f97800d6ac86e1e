package h8

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Shrunk helper object of the app's small UI utilities. */
object b_2 {
    /** Hides the soft keyboard of [activity]'s focused view before a popup is shown. */
    @JvmStatic
    fun H(activity: Activity) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
