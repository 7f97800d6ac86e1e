// Stands in for the Facebook SDK's callback manager (CallbackManagerImpl, com.facebook.internal.i_2
// in the app); not served by any registry. Hands an activity result to the callback registered under
// its request code ([a] on this manager, else the static [c]).
package com.facebook.internal

import android.content.Intent
import com.facebook.CallbackManager

class i_2 : CallbackManager {
    @JvmField
    val a = HashMap<Int, Callback>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val callback = a[requestCode] ?: synchronized(b) { c[requestCode] } ?: return false
        return callback.onActivityResult(resultCode, data)
    }

    /** One registered result callback. */
    interface Callback {
        fun onActivityResult(resultCode: Int, data: Intent?): Boolean
    }

    companion object {
        /** The lock of [c]. */
        @JvmField
        val b = Any()

        /** Callbacks registered for every manager. */
        @JvmField
        val c = HashMap<Int, Callback>()
    }
}
