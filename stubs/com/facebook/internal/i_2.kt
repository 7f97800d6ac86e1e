// Stands in for the Facebook SDK's callback manager (CallbackManagerImpl, com.facebook.internal.i_2
// in the app); not served by any registry. No SDK here: no login callback is registered, so no
// activity result is ever handled by it.
package com.facebook.internal

import android.content.Intent
import com.facebook.CallbackManager

class i_2 : CallbackManager {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
