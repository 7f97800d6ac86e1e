// Stand-in for the Facebook SDK's com.facebook.CallbackManager: results go to the callbacks registered on it.
package com.facebook

import android.content.Intent

/** Hands activity results on to the Facebook login callbacks registered on it. */
interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /** Makes the manager an activity forwards its results to. */
    object Factory {
        @JvmStatic
        fun create(): CallbackManager = com.facebook.internal.i_2()
    }
}
