package cb

import androidx.compose.ui.graphics.RenderEffect

/**
 * Stand-in for Haze's render-effect cache of a HazeEffectNode (dev.chrisbanes.haze, which no
 * registry serves): [a] the node, [b] the render effect last built for it.
 */
class v_2(@JvmField val a: HazeEffectNode) {
    @JvmField
    var b: RenderEffect? = null
}
