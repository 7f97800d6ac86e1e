package app.remove.bindings

import android.util.Log

/** Writes this text to the debug log under [tag]. */
fun String.logService(tag: String) {
    Log.d(tag, this)
}
