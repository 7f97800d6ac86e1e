package node

/**
 * A layout node's measure and lookahead passes (Compose UI keeps LayoutNode and its layout
 * delegate internal). The lookahead pass exists only for a node laid out with lookahead.
 */
class LayoutNode(lookahead: Boolean) {
    val layoutDelegate = LayoutDelegate(lookahead)

    /** The node's layout passes. */
    class LayoutDelegate(lookahead: Boolean) {
        val measurePass = Pass()
        val lookaheadPass: Pass? = if (lookahead) Pass() else null
    }

    /** One layout pass; [dirty] when it has to run again. */
    class Pass {
        var dirty = false

        fun invalidate() {
            dirty = true
        }
    }
}
