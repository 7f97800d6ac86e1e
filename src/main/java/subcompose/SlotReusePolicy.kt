package subcompose

/** Which subcomposition slots to keep for reuse, and which may reuse each other. */
interface SlotReusePolicy {
    fun retainSlots(slotIds: SlotIdSet)
    fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean
}
