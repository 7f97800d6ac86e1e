package ixvelio.app.remove

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The phone is online: its active network has the internet capability, validated, as a phone on
 * Wi-Fi reports it (Robolectric's default network reports none). A test of a no-network branch
 * turns it off itself ([offline]). Registered for every test in robolectric.properties.
 */
@Implements(ConnectivityManager::class)
class PhoneConnectivity : ShadowConnectivityManager() {

    init {
        getNetworkCapabilities(activeNetwork)?.let {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
    }

    companion object {
        /** The phone loses its connection: the active network stays, without the internet capability. */
        fun offline(context: Context) {
            val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        }
    }
}
