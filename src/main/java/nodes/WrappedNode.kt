package nodes

/** A node that wraps another value. */
interface WrappedNode {
    val wrapped: Any?
}
