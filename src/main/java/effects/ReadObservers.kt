package effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.observeReads

/** Compose UI's snapshot read observation for modifier nodes. */
object ReadObservers {
    /**
     * Runs [block], calling [node]'s onObservedReadsChanged when a state it read changes
     * (observeReads); [node] must be a Modifier.Node, as every observer node is.
     */
    @JvmStatic
    fun observeReads(node: ObserverModifierNode, block: () -> Unit) = observe<ObservingNode>(node, block)

    @Suppress("UNCHECKED_CAST")
    private fun <T> observe(node: ObserverModifierNode, block: () -> Unit) where T : Modifier.Node, T : ObserverModifierNode =
        (node as T).observeReads(block)

    // Names the type both bounds of observeReads require; never instantiated.
    private abstract class ObservingNode : Modifier.Node(), ObserverModifierNode
}
