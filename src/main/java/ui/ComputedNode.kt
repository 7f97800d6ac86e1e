package ui

/** A node whose value is worked out on demand by [compute]; the factory lambda of kind 5 asks it. */
interface ComputedNode {
    fun compute(): Any?
}
