package rpc

/** A channel [state], with the failure that caused it, if any. */
class ChannelStateInfo(@JvmField val state: ChannelState, @JvmField val error: Throwable? = null)
