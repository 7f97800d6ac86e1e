package common

/** A null Boolean falls back to false. */
fun Boolean?.toDefaultF(): Boolean = this ?: false
