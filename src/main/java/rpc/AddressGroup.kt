package rpc

import java.net.SocketAddress

/** A group of equivalent server [addresses] with their [attributes]; equal groups are one key. */
data class AddressGroup(@JvmField val addresses: List<SocketAddress>, @JvmField val attributes: Attributes)
