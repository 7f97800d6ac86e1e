package rpc

/** A logical connection to one address group. */
interface Subchannel {
    fun addresses(): AddressGroup
    fun requestConnection()
}
