// Stand-in for the Facebook SDK's com.facebook.CallbackManager (no SDK here: no login result is ever delivered).
package com.facebook

import android.content.Intent

/** Hands activity results on to the Facebook login callbacks; with no SDK none are registered. */
interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /** Makes the manager an activity forwards its results to. */
    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
        }
    }
}
