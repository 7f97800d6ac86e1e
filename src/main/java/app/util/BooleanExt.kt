package app.util

/** A null Boolean read as false. */
fun Boolean?.orFalse(): Boolean = this ?: false
