// Stand-in for the Facebook SDK's com.facebook.FacebookActivity (not served by any registry): the activity
// a login runs in. There is no Facebook app or network here, so it ends at once, cancelled.
package com.facebook

import android.app.Activity
import android.os.Bundle

class FacebookActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
