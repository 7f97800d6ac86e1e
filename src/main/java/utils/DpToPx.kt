package utils

/** Converts dp to whole pixels with the system display metrics, as [app.common.dpToPx] does. */
fun dpToPx(dp: Float): Int = app.common.dpToPx(dp)
