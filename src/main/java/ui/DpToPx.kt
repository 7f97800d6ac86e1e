package ui

/** [dp] in whole pixels of this device. */
fun dpToPx(dp: Float): Int = app.common.dpToPx(dp)
