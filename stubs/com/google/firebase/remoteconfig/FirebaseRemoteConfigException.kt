// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigException (firebase-config):
// the failure a fetch reports.
package com.google.firebase.remoteconfig

/** A Remote Config fetch or activation failed. */
class FirebaseRemoteConfigException(message: String) : Exception(message)
