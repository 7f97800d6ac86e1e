/*
 * Converts dp to pixels and declares the Context's preferences store.
 */
package app.common

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import com.facebook.appevents.o_2
import datastore.PrefsDataStore

/**
 * Uses the system display metrics and truncates the result, so at density 1.5 one dp gives 1.5 and
 * returns 1.
 */
fun dpToPx(dp: Float): Int {
    val r = Resources.getSystem()
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        r.displayMetrics
    ).toInt()
}

val Context.dataStore: PrefsDataStore by o_2.F("snap-edit-prefs")
