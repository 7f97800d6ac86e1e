// Stands in for the Facebook SDK's LoginClient.Result.Code (com.facebook.login.p_2); not served by any registry.
package com.facebook.login

/** How a login attempt ended. */
enum class p_2 { SUCCESS, CANCEL, ERROR }
