// Stand-in for com.google.firebase.auth.TotpMultiFactorInfo (firebase-auth): an authenticator-app
// (TOTP) second factor.
package com.google.firebase.auth

/** A TOTP second factor and the backend's record of it. */
class TotpMultiFactorInfo(
    uid: String,
    displayName: String?,
    enrollmentTimestamp: Long,
    @JvmField val totpInfo: Any,
) : MultiFactorInfo(uid, displayName, enrollmentTimestamp) {
    override val factorId: String get() = "totp"
}
