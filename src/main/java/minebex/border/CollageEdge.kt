package minebex.border

/** A side of a collage cell that the selection border lets the user drag. */
enum class CollageEdge {
    TOP,
    LEFT,
    BOTTOM,
    RIGHT;

    /** True for the sides that move up and down (their drag is vertical). */
    val isHorizontal: Boolean get() = this == TOP || this == BOTTOM
}
