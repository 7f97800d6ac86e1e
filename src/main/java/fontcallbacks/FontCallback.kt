package fontcallbacks

import android.graphics.Typeface

/** Told when a requested font is ready or could not be fetched. */
interface FontCallback {
    fun onTypefaceRetrieved(typeface: Typeface)
    fun onTypefaceRequestFailed(reason: Int)
}
