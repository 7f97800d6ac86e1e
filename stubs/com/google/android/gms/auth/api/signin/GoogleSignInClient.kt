// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth): no
// Google account is ever signed in, so revoking access has nothing to revoke and succeeds at once, and
// the sign-in intent opens the sign-in activity, which finds no account.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Google sign-in client of one activity and set of options. */
class GoogleSignInClient internal constructor(
    val activity: Activity,
    val options: GoogleSignInOptions,
) {
    /** The intent of the sign-in activity (the account chooser) for these options. */
    fun getSignInIntent(): android.content.Intent =
        android.content.Intent(activity, com.google.android.gms.auth.api.signin.internal.SignInHubActivity::class.java)
            .putExtra("config", options)

    /** Revokes the app's access to the signed-in account; there is none here. */
    fun revokeAccess(): Task<Void> = Tasks.forResult(null)
}
