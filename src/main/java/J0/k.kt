@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package J0

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import node.NodeOps

/** ComposeUiNode's companion under its obfuscated name: the node constructor and the setters layouts apply. */
object k {
    /** ComposeUiNode.Constructor. */
    @JvmField
    val b = NodeOps.create

    /** ComposeUiNode.SetModifier. */
    @JvmField
    val d: Function2<*, Modifier, Unit> = NodeOps.setModifier

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    @JvmField
    val e: Function2<*, CompositionLocalMap, Unit> = NodeOps.setLocals

    /** ComposeUiNode.SetMeasurePolicy. */
    @JvmField
    val f: Function2<*, MeasurePolicy, Unit> = NodeOps.setMeasurePolicy

    /** ComposeUiNode.SetCompositeKeyHash. */
    @JvmField
    val g: Function2<*, Int, Unit> = NodeOps.setKeyHash
}
