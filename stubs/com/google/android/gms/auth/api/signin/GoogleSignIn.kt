// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth): hands out
// a client for the given options; the stand-in client has no signed-in Google account.
package com.google.android.gms.auth.api.signin

import android.app.Activity

/** Entry point of Google sign-in. */
object GoogleSignIn {
    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(activity, options)
}
