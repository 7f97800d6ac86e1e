package rpc

/** Told when a subchannel's connectivity state changes. */
interface ChannelStateListener {
    fun onStateChanged(stateInfo: ChannelStateInfo)
}
