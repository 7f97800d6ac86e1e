/*
 * Each method hands its node to the matching Compose UI extension and nothing more, so Java
 * callers can reach them statically through @JvmStatic.
 */
package node

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidatePlacement

/** Compose UI's node invalidations, as static calls. */
object NodeInvalidator {
    @JvmStatic
    fun invalidatePlacement(node: LayoutModifierNode) = node.invalidatePlacement()

    @JvmStatic
    fun invalidateDraw(node: DrawModifierNode) = node.invalidateDraw()
}
