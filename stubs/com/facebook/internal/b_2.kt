// Stands in for the Facebook SDK's connection to Play Services' advertising id service
// (com.facebook.internal.b_2 in the app); not served by any registry.
package com.facebook.internal

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.LinkedBlockingDeque

/** Hands the bound service's binder to the thread waiting in [a]. */
class b_2 : ServiceConnection {
    private val binders = LinkedBlockingDeque<IBinder>()

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        if (service != null) binders.put(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) = Unit

    /** Waits for the service's binder. */
    fun a(): IBinder = binders.take()
}
