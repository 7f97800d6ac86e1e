package app.ext

/** Reads a missing flag as false. */
fun Boolean?.orFalse(): Boolean = this ?: false
