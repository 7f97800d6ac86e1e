@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package node

/** ComposeUiNode's constructor and setters, under the names some compiled layouts read them by; see [NodeOps]. */
object ComposeUiNodes {
    @JvmField
    val CONSTRUCTOR = NodeOps.create

    @JvmField
    val SET_MEASURE_POLICY = NodeOps.setMeasurePolicy

    @JvmField
    val SET_COMPOSITION_LOCALS = NodeOps.setLocals

    @JvmField
    val SET_COMPOSITE_KEY_HASH = NodeOps.setKeyHash

    @JvmField
    val SET_MODIFIER = NodeOps.setModifier
}
