package cb

import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.TileMode

/**
 * Stand-in for Haze's HazeEffectNode helpers (dev.chrisbanes.haze, which no registry serves): the
 * node's resolved inputs and the building of its render effect. The stand-in builds a plain blur
 * of the node's radius; noise, tints and mask are not drawn.
 */
object i_2 {
    /** The node's blur radius in pixels. */
    @JvmStatic
    fun a(node: HazeEffectNode): Float = node.blurRadius

    /** The node's noise factor (NaN when none is set). */
    @JvmStatic
    fun e(node: HazeEffectNode): Float = node.noiseFactor

    /** The node's tint alpha. */
    @JvmStatic
    fun f(node: HazeEffectNode): Float = node.alpha

    /** The node's tints. */
    @JvmStatic
    fun g(node: HazeEffectNode) = node.tints

    /** The render effect for [params]: a blur of its radius, or none for a radius of 0. */
    @JvmStatic
    fun b(node: HazeEffectNode, params: w_2): RenderEffect? {
        if (params.blurRadius <= 0f) return null
        val tileMode = when (params.tileMode) {
            0 -> TileMode.Clamp
            1 -> TileMode.Repeated
            2 -> TileMode.Mirror
            else -> TileMode.Decal
        }
        return BlurEffect(params.blurRadius, params.blurRadius, tileMode)
    }
}
