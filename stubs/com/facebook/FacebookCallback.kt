// Stand-in for the Facebook SDK's com.facebook.FacebookCallback (not served by any registry).
package com.facebook

/** How a Facebook operation (a login) ended. */
interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}
