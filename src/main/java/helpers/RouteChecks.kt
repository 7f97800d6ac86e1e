package helpers

/** Whether a picker route names a screen: non-null and not blank. */
fun String?.isValid(): Boolean = !isNullOrBlank()
