// Stand-in for Firebase Auth internals (firebase-auth): com.google.android.gms.internal.firebase_auth_api.zzady.
package com.google.android.gms.internal.firebase_auth_api;

/**
 * One enrolled second factor as the Auth backend describes it; never received without the backend.
 * zze is the factor id, zzd its display name, zza its enrolment time, zzf the phone number of a
 * phone factor and zzc the record of a TOTP factor.
 */
public final class zzady {
    private final String enrollmentId;
    private final String displayName;
    private final long enrolledAt;
    private final String phoneInfo;
    private final Object totpInfo;

    public zzady(String enrollmentId, String displayName, long enrolledAt, String phoneInfo, Object totpInfo) {
        this.enrollmentId = enrollmentId;
        this.displayName = displayName;
        this.enrolledAt = enrolledAt;
        this.phoneInfo = phoneInfo;
        this.totpInfo = totpInfo;
    }

    public String zze() {
        return enrollmentId;
    }

    public String zzd() {
        return displayName;
    }

    public long zza() {
        return enrolledAt;
    }

    public String zzf() {
        return phoneInfo;
    }

    public Object zzc() {
        return totpInfo;
    }
}
