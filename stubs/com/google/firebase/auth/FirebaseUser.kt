// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth): a signed-in account. The
// stand-in never signs anyone in itself; a caller may hand one to FirebaseAuth.updateCurrentUser.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** The account signed in to one [FirebaseAuth]. */
abstract class FirebaseUser {
    abstract val uid: String

    abstract val displayName: String?

    abstract val email: String?

    /** Refreshes the profile from the backend; with no backend the local profile stays as it is. */
    open fun reload(): Task<Void> = Tasks.forResult(null)
}
