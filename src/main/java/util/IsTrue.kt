package util

/** True only for a non-null true (the same check as extensions.isTrue). */
fun isTrue(value: Boolean?): Boolean = extensions.isTrue(value)
