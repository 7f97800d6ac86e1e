// Stands in for the Facebook SDK's FacebookException; not served by any registry.
package com.facebook

/** An error raised by the Facebook SDK. */
open class FacebookException : RuntimeException {
    constructor(message: String?) : super(message)

    constructor(cause: Throwable?) : super(cause)
}
