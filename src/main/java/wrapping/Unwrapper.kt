package wrapping

import nodes.WrappedNode

/** Unwraps nested [WrappedNode]s. */
object Unwrapper {
    /** The innermost value inside [value], or [value] itself when it wraps nothing. */
    @JvmStatic
    tailrec fun unwrap(value: Any?): Any? = if (value is WrappedNode) unwrap(value.wrapped) else value
}
