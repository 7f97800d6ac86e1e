package y

import androidx.compose.ui.node.DelegatingNode

/**
 * Compose foundation's combined-clickable node under its shrunk name. The served foundation keeps
 * CombinedClickableNode private (and its base class internal), so their public base stands for it.
 */
typealias G_2 = DelegatingNode

/** The node's long-click callback (CombinedClickableNode.onLongClick, a private field, read by reflection). */
@Suppress("UNCHECKED_CAST")
val G_2.I: (() -> Unit)?
    get() = NodeFields.field(this, "onLongClick").get(this) as (() -> Unit)?
