// Stands in for the Facebook SDK's com.facebook.login.GetTokenLoginMethodHandler; not served by any registry.
package com.facebook.login

import android.os.Bundle

/** Logs in with a token from the Facebook app; never reached with this stand-in. */
class GetTokenLoginMethodHandler(loginClient: LoginClient) : LoginMethodHandler(loginClient) {
    /** Completes [request] from the token [result]: with no Facebook app it always fails. */
    fun p(request: LoginClient.Request, result: Bundle) {
        g().c(LoginClient.Result(request, p_2.ERROR, null, null, "Facebook login is not available", null))
    }
}
