// Stands in for the Facebook SDK's FacebookException (obfuscated as com.facebook.i_2).
package com.facebook

/** An error raised by the Facebook SDK. */
open class i_2(message: String?) : RuntimeException(message)
