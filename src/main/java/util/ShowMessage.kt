package util

import android.content.Context
import android.widget.Toast

/** Shows [message] briefly over the current screen (the about line of the account screen uses it). */
fun showMessage(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
