// Stand-in for the Firebase Auth internal (shrunk into this package by the app's build) that the
// reCAPTCHA/web sign-in failure path calls with the app context to drop the sign-in it had marked
// as pending. Firebase Auth is not served; the stand-in marks no sign-in as pending, so there is
// nothing to drop.
package com.android.billingclient.api

import android.content.Context

/** The sign-in failure helper under its shrunk name. */
object s_2 {
    /** Drops the pending sign-in recorded for [context]'s app; none is ever recorded here. */
    @JvmStatic
    fun c(context: Context) {
    }
}
