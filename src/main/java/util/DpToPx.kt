package util

import android.content.Context

/** This many dp in pixels for [context]'s display. */
fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()
