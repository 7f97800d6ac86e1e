@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireLayoutNode

/** Compose UI's node-tree helpers (DelegatableNode.kt) that the node walks use. */
object NodeUtils {
    /**
     * The layout node [node] is attached to, typed nullable for the walks that go on up through its
     * parents (the return type is left inferred: callers then see the node's internal members).
     */
    @JvmStatic
    fun requireLayoutNode(node: DelegatableNode) = node.requireLayoutNode() as androidx.compose.ui.node.LayoutNode?

    /** Takes the last node off [stack]; null when there is no stack or it is empty. */
    @JvmStatic
    fun pop(stack: MutableVector<Modifier.Node>?): Modifier.Node? =
        if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)

    /** Pushes the head of each child layout node of [node]'s layout node, last child first. */
    @JvmStatic
    fun addChildrenOf(stack: MutableVector<Modifier.Node>, node: Modifier.Node) {
        val children = node.requireLayoutNode()._children
        for (i in children.size - 1 downTo 0) {
            stack.add(children[i].nodes.head)
        }
    }

    /** The value of [local] where [node] sits in the composition. */
    @JvmStatic
    fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T =
        node.currentValueOf(local)
}
