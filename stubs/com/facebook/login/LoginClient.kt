// Stands in for the Facebook SDK's com.facebook.login.LoginClient; not served by any registry.
package com.facebook.login

/** Runs a login request through its handlers; no login ever starts with this stand-in. */
class LoginClient {
    /** The request being handled, if any. */
    @JvmField
    var g: Request? = null

    /** The result the client was completed with, if any. */
    var result: Result? = null
        private set

    /** Completes the login with [result]. */
    fun c(result: Result) {
        this.result = result
    }

    /** A login request. */
    class Request

    /** The outcome of a login request: [code], and [errorMessage] when it failed. */
    class Result(
        val request: Request?,
        val code: p_2,
        val token: Any?,
        val authenticationToken: Any?,
        val errorMessage: String?,
        val errorCode: String?,
    )
}
