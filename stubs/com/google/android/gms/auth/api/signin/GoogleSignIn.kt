// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth): hands out
// a client for the given options and reads the sign-in activity's result; no Google account is ever
// signed in on this device.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Entry point of Google sign-in. */
object GoogleSignIn {
    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(activity, options)

    /** The account last signed in to this app; none here. */
    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = null

    /** The account the sign-in activity returned, or its failure status as an [ApiException]. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val status = data?.getParcelableExtra<Status>("googleSignInStatus") ?: Status(CommonStatusCodes.INTERNAL_ERROR)
        val account = data?.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
        return if (status.isSuccess && account != null) Tasks.forResult(account) else Tasks.forException(ApiException(status))
    }
}
