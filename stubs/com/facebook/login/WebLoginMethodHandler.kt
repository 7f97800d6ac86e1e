// Stands in for the Facebook SDK's com.facebook.login.WebLoginMethodHandler; not served by any registry.
package com.facebook.login

import android.os.Bundle
import com.facebook.k

/** Logs in through a web page; never reached with this stand-in. */
abstract class WebLoginMethodHandler(loginClient: LoginClient) : LoginMethodHandler(loginClient) {
    /** Completes [request] from the page's [values] or [error]: without the SDK it always fails. */
    fun A(request: LoginClient.Request, values: Bundle?, error: k?) {
        g().c(LoginClient.Result(request, p_2.ERROR, null, null, error?.message ?: "Facebook login is not available", null))
    }
}
