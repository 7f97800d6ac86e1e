package h8

import android.content.Context
import network.NetworkUtils

/** Whether a backend request can go out now (a connection is up). */
object NetworkRequestQueue {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isConnected(context)
}
