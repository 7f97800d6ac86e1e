// Stand-in for com.google.firebase.auth.MultiFactorInfo (firebase-auth): one second factor enrolled
// on an account. Never received here, since no user signs in.
package com.google.firebase.auth

/** A second factor of an account: its id, display name and enrolment time (seconds since the epoch). */
abstract class MultiFactorInfo(
    @JvmField val uid: String,
    @JvmField val displayName: String?,
    @JvmField val enrollmentTimestamp: Long,
) {
    /** The factor's kind ("phone" or "totp"). */
    abstract val factorId: String
}
