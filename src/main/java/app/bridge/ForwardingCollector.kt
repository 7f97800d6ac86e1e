/*
 * Routes each collected value to one of four targets, chosen by the tag fixed at construction.
 * Both the target and the value are cast, so a mismatched pair throws ClassCastException on emit.
 */
package app.bridge

import kotlinx.coroutines.flow.FlowCollector
import picker.AssetThumbnailPainter
import picker.PainterState
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import ixvelio.app.remove.screen.selective.SelectiveEditorAdjustMenu
import ixvelio.app.remove.screen.editor.adjustment.AdjustItem

// Hands every collected value to the target picked by tag.
class ForwardingCollector(
    val target: Any,
    val tag: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any tag other than 0, 1 or 2, including a negative one, takes the adjust-menu branch.
        when (tag) {
            // Every value must be a ProcessFlowBuilder, and this send suspends until the channel
            // takes it.
            0 -> (target as ChannelScopeWrapper).send(value as ProcessFlowBuilder)
            1 -> (target as LutFilterMenuView).setFilterTabs(value as List<*>)
            2 -> (target as AssetThumbnailPainter).updateState(value as PainterState)
            else -> (target as SelectiveEditorAdjustMenu).setAdjusts(value as List<AdjustItem>)
        }
    }
}
