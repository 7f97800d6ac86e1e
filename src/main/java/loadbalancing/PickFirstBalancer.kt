package loadbalancing

import rpc.AddressGroup
import rpc.ChannelState
import rpc.ChannelStateInfo
import rpc.Subchannel

/** A load balancer that uses the first subchannel able to connect. */
class PickFirstBalancer(@JvmField val helper: Helper) {
    /** The subchannel registered for each address group. */
    @JvmField
    val subchannels = HashMap<AddressGroup, Subchannel>()

    /** Publishes the balancer's overall state: ready when any subchannel is ready. */
    fun updateBalancingState() {
        val ready = subchannels.values.any { stateOf(it).stateInfo.state == ChannelState.READY }
        helper.updateBalancingState(if (ready) ChannelState.READY else ChannelState.CONNECTING)
    }

    /** The channel side the balancer reports to. */
    interface Helper {
        fun refreshNameResolution()
        fun updateBalancingState(state: ChannelState)
    }

    /** The last published state of one subchannel. */
    class SubchannelData(@JvmField var stateInfo: ChannelStateInfo)

    companion object {
        private val data = java.util.WeakHashMap<Subchannel, SubchannelData>()

        /** The state record of [subchannel], idle until it first reports. */
        @JvmStatic
        fun stateOf(subchannel: Subchannel): SubchannelData = synchronized(data) {
            data.getOrPut(subchannel) { SubchannelData(ChannelStateInfo(ChannelState.IDLE)) }
        }
    }
}
