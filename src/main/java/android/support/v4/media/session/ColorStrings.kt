package android.support.v4.media.session

/** The colour of this "#RRGGBB"/"#AARRGGBB" string as Kotlin callers call it; see [a_2.a0]. */
fun String?.a0(): Int = a_2.a0(this)
