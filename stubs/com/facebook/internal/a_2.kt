// Stands in for the Facebook SDK's reader of Play Services' advertising id service
// (com.facebook.internal.a_2 in the app); not served by any registry.
package com.facebook.internal

import android.os.IBinder
import android.os.Parcel

/** Reads the advertising id ([a]) and the limit-tracking flag ([b]) from the service's [binder]. */
class a_2(private val binder: IBinder) {
    fun a(): String? = call(1) { it.readString() }

    fun b(): Boolean = call(2) { it.readInt() != 0 }

    private fun <T> call(code: Int, read: (Parcel) -> T): T {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
            if (code == 2) data.writeInt(1)
            binder.transact(code, data, reply, 0)
            reply.readException()
            return read(reply)
        } finally {
            reply.recycle()
            data.recycle()
        }
    }
}
