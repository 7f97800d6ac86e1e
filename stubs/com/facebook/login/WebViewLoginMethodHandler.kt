// Stands in for the Facebook SDK's com.facebook.login.WebViewLoginMethodHandler; not served by any registry.
package com.facebook.login

/** Logs in through a web view dialog; never reached with this stand-in. */
class WebViewLoginMethodHandler(loginClient: LoginClient) : WebLoginMethodHandler(loginClient)
