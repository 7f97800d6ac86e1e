package y

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.OverscrollFactory
import androidx.compose.ui.node.DelegatingNode

/**
 * Compose foundation's scrollable-area node under its shrunk name. The served foundation keeps
 * ScrollableAreaNode private, so its public base stands for it here.
 */
typealias G0_2 = DelegatingNode

/** The overscroll factory read from LocalOverscrollFactory (ScrollableAreaNode.localOverscrollFactory, private). */
var G0_2.B: OverscrollFactory?
    get() = NodeFields.field(this, "localOverscrollFactory").get(this) as OverscrollFactory?
    set(value) = NodeFields.field(this, "localOverscrollFactory").set(this, value)

/** The effect made by [B] (ScrollableAreaNode.localOverscrollFactoryCreatedOverscrollEffect, private). */
var G0_2.C: OverscrollEffect?
    get() = NodeFields.field(this, "localOverscrollFactoryCreatedOverscrollEffect").get(this) as OverscrollEffect?
    set(value) = NodeFields.field(this, "localOverscrollFactoryCreatedOverscrollEffect").set(this, value)
