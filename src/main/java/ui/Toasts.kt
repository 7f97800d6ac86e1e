package ui

import android.content.Context
import android.widget.Toast

/** Short toasts. */
object Toasts {
    /** Shows [text] in a short toast. */
    @JvmStatic
    fun show(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
