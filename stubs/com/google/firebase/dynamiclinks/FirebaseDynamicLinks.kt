// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (firebase-dynamic-links): with
// no Firebase service to ask, an intent carries no pending dynamic link, so the lookup succeeds with
// null, as the SDK does for an intent that was not opened from a dynamic link.
package com.google.firebase.dynamiclinks

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Resolves the dynamic link that opened the app, if any. */
class FirebaseDynamicLinks private constructor() {

    /** The link [intent] was opened from; always null here. */
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> = Tasks.forResult(null)

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}
