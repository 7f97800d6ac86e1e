package extensions

/** False for null, else the value. */
fun Boolean?.orFalse(): Boolean = this ?: false
