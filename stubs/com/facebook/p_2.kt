// Stands in for the Facebook SDK's FacebookSdk (obfuscated as com.facebook.p_2); not served by any registry.
package com.facebook

import android.content.Context
import appcontext.AppContextHolder
import java.util.concurrent.atomic.AtomicBoolean

/** The SDK's global state; on this device the SDK is never initialised. */
object p_2 {
    /** Whether `sdkInitialize` has run. */
    @JvmField
    val o = AtomicBoolean(false)

    /** The application context (FacebookSdk.getApplicationContext). */
    @JvmStatic
    fun a(): Context = AppContextHolder.getContext()

    /** The Facebook app id of this app (FacebookSdk.getApplicationId); none is configured here. */
    @JvmStatic
    fun b(): String = ""
}
