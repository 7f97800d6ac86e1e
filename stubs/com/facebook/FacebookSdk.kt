// Stands in for the Facebook SDK's FacebookSdk (public name; the obfuscated one is com.facebook.p_2); not served by any registry.
package com.facebook

import android.content.Context

/** The SDK's global entry, under its public name. */
object FacebookSdk {
    /** The application context. */
    @JvmStatic
    fun getApplicationContext(): Context = p_2.a()
}
