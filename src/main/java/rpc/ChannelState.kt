package rpc

/** Connectivity states of an RPC channel. */
enum class ChannelState { CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN }
