package adapters

import okhttp3.Call
import okhttp3.EventListener

/**
 * An OkHttp event listener factory that hands every call the same [listener] (the network
 * definitions pass kind 1, the shared-listener factory).
 */
class ListenerFactoryAdapter(private val listener: EventListener, val kind: Int) : EventListener.Factory {
    override fun create(call: Call): EventListener = listener
}
