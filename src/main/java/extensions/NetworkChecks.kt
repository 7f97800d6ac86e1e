package extensions

import android.content.Context
import network.NetworkUtils

/** Whether the device, seen from [context], has a network that reaches the internet. */
fun isConnected(context: Context): Boolean = NetworkUtils.isConnected(context)
