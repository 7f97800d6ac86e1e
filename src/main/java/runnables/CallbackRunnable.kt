package runnables

import android.graphics.Typeface
import fontcallbacks.FontCallback

/** Hands a result to a callback on the thread it is posted to: kind 6 delivers a fetched font. */
class CallbackRunnable(private val kind: Int, private val callback: Any?, private val value: Any?) : Runnable {
    override fun run() {
        (callback as FontCallback).onTypefaceRetrieved(value as Typeface)
    }
}
