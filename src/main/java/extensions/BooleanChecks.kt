package extensions

/** True only for a non-null true. */
fun Boolean?.isTrue(): Boolean = this == true

/** True only for a non-null true. */
@JvmName("isTrueValue")
fun isTrue(value: Boolean?): Boolean = value == true
