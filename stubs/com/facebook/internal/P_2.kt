// Stand-in for the Facebook SDK (facebook-core): the Graph request completion callback
// (GraphRequest.Callback, obfuscated as com.facebook.internal.P_2 in the app).
package com.facebook.internal

/** Called with the finished Graph request's response. */
fun interface P_2 {
    fun onCompleted(response: Any?)
}
