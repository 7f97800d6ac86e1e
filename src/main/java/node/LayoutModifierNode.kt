package node

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Holds the graphics-layer scope that layer blocks of layout nodes share (Compose UI keeps its
 * reusable graphics-layer scope internal).
 */
object LayoutModifierNode {
    @JvmStatic
    val sharedLayerScope = LayerScope()

    /** The shape, size, direction and density a layer block sets, and the outline they give. */
    class LayerScope {
        var shape: Shape = RectangleShape
        var size: Size = Size.Unspecified
        var layoutDirection: LayoutDirection = LayoutDirection.Ltr
        var density: Density = Density(1f)
        var outline: Outline? = null
    }
}
