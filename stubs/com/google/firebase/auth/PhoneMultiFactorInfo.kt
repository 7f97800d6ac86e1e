// Stand-in for com.google.firebase.auth.PhoneMultiFactorInfo (firebase-auth): an SMS second factor.
package com.google.firebase.auth

/** A phone (SMS) second factor and the number it sends codes to. */
class PhoneMultiFactorInfo(
    uid: String,
    displayName: String?,
    enrollmentTimestamp: Long,
    @JvmField val phoneNumber: String,
) : MultiFactorInfo(uid, displayName, enrollmentTimestamp) {
    override val factorId: String get() = "phone"
}
