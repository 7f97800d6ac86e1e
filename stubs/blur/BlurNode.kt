// Stand-in for Haze's HazeEffectNode (dev.chrisbanes.haze, which no registry serves), under the shrunk name the app uses.
package blur

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/**
 * The node that draws a hazed area of [state]: the content behind it (the layers its sources
 * recorded, in [contentLayers]) over [backgroundColor], blurred and tinted. The stand-in's sources
 * record nothing (see HazeSourceElement), so only the background shows.
 */
class BlurNode(@JvmField val state: BlurState) : Modifier.Node(), CompositionLocalConsumerModifierNode {
    /** The colour under the content (a packed Compose colour; Unspecified draws none). */
    @JvmField
    var backgroundColor: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()

    /** The content of the sources behind this area, in their drawing order. */
    @JvmField
    val contentLayers: MutableList<GraphicsLayer> = mutableListOf()
}
