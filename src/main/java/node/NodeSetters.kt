@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package node

/** ComposeUiNode's constructor and setters, under the names compiled layouts read them by. */
object NodeSetters {
    val constructor = NodeOps.create
    val setMeasurePolicy = NodeOps.setMeasurePolicy
    val setLocalMap = NodeOps.setLocals
    val setCompositeKeyHash = NodeOps.setKeyHash
    val setModifier = NodeOps.setModifier
    val factory = NodeOps.create
    val nodeFactory = NodeOps.create
    val createNode = NodeOps.create
    val setLocals = NodeOps.setLocals
    val setKeyHash = NodeOps.setKeyHash
}
