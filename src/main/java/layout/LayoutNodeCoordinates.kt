package layout

/** A layout node's coordinates: converts a packed local offset to the root's space. */
interface LayoutNodeCoordinates {
    fun toRoot(offset: Long): Long
}
