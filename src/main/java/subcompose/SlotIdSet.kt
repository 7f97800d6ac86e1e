package subcompose

/** Compose's SubcomposeSlotReusePolicy.SlotIdsSet, under the name some files import. */
typealias SlotIdSet = androidx.compose.ui.layout.SubcomposeSlotReusePolicy.SlotIdsSet
