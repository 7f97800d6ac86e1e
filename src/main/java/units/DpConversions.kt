package units

/** This many dp in pixels on the system display, truncated. */
val Float.dpToPx: Int
    get() = app.common.dpToPx(this)
