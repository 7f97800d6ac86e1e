package app.common

import android.content.Context
import datastore.PrefsDataStore

/** The view and preference helpers of this package under the object name their callers use. */
object ViewUtils {

    /** [dp] in pixels on the system display, truncated. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = app.common.dpToPx(dp)

    /** The app's preferences DataStore. */
    @JvmStatic
    fun getDataStore(context: Context): PrefsDataStore = context.dataStore

    /** The app's preferences DataStore (the other name callers use). */
    @JvmStatic
    fun dataStore(context: Context): PrefsDataStore = context.dataStore
}
