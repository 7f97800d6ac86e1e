package app.utils

import extensions.isTrue as isTrueValue

/** True only for a non-null true (the same check as extensions.isTrue, under the package its callers import). */
fun Boolean?.isTrue(): Boolean = isTrueValue()
