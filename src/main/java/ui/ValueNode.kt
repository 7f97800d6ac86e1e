package ui

/** A node that holds a [value]; the factory lambda of kind 4 hands that value out. */
interface ValueNode {
    val value: Any?
}
