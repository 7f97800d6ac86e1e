// Stands in for the Facebook SDK's com.facebook.login.LoginMethodHandler; not served by any registry.
package com.facebook.login

/** One way of logging in; [g] is the client it reports to. */
abstract class LoginMethodHandler(private val loginClient: LoginClient) {
    fun g(): LoginClient = loginClient
}
