package J0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.currentValueOf

/** Compose UI's node helpers under their shrunk holder: [f] is currentValueOf. */
object g_2 {
    /** The value of [local] at [node]'s place in the composition (the node consumes composition locals). */
    @JvmStatic
    fun <T> f(node: DelegatableNode, local: CompositionLocal<T>): T =
        (node as CompositionLocalConsumerModifierNode).currentValueOf(local)
}
