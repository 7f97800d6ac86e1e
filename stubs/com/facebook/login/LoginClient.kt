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

    /**
     * A login request: the permissions [b], the app, the attempt's id [e], the state and PKCE values,
     * how it runs [a], and whether it asks again for declined permissions [f].
     */
    @kotlinx.parcelize.Parcelize
    class Request(
        @JvmField val b: Set<String>,
        @JvmField val applicationId: String,
        @JvmField val e: String,
        @JvmField val nonce: String,
        @JvmField val codeVerifier: String,
        @JvmField val codeChallenge: String,
        @JvmField val codeChallengeMethod: a_2,
        @JvmField var a: LoginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK,
        @JvmField var f: Boolean = false,
        @JvmField var j: String? = null,
        @JvmField var k: Boolean = false,
        @JvmField var m: Boolean = false,
        @JvmField var n: Boolean = false,
    ) : android.os.Parcelable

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
