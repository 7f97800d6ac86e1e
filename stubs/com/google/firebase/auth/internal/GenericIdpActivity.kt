// Stand-in for Firebase Auth (firebase-auth): com.google.firebase.auth.internal.GenericIdpActivity.
package com.google.firebase.auth.internal

import android.app.Activity
import android.net.Uri

/** Firebase Auth's sign-in-with-provider screen; with no Firebase backend it only ends the flow. */
class GenericIdpActivity : Activity() {
    /** Ends the flow: no browser can open [uri] for [packageName], so the screen closes. */
    fun zze(packageName: String?, uri: Uri?) {
        finish()
    }
}
