/*
 * Exception type whose constructors pick its message and cause; the no-argument form uses a fixed
 * already-started message.
 */
package app.runtime

import java.util.Locale

class AlreadyStartedException : Exception {

    constructor() : super("A Koin Application has already been started")

    constructor(message: String?, kind: Int) : super(message) {
        // Kind 5 with a null message throws NullPointerException here.
        if (kind == 5) {
            // This variant requires a message.
            message!!
        } else {
            message?.lowercase(Locale.US)
        }
    }

    constructor(message: String, cause: Exception?) : super(message, cause)
    constructor(kind: Int) : super()
    constructor(message: String?) : super(message)

}
