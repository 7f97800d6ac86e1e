package modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode

/**
 * A modifier node that lays out, draws and reports semantics from a [cache] (Compose's internal
 * text nodes, whose cache is the text substitution); clearing it invalidates all three.
 */
abstract class StatefulNode : Modifier.Node(), LayoutModifierNode, DrawModifierNode, SemanticsModifierNode {
    var cache: Any? = null
}
