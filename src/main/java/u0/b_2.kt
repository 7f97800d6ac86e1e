@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package u0

import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.GraphicsLayerImpl

/** Compose's GraphicsLayer, under its shrunk name. */
typealias b_2 = GraphicsLayer

/* GraphicsLayer members the shrunk code calls by their obfuscated names, handing on to the real calls. */

/** GraphicsLayer.impl: the platform layer that holds the render effect. */
internal val b_2.a: GraphicsLayerImpl get() = impl

/** GraphicsLayerImpl.getRenderEffect. */
internal fun GraphicsLayerImpl.n(): RenderEffect? = renderEffect

/** GraphicsLayerImpl.setRenderEffect. */
internal fun GraphicsLayerImpl.d(effect: RenderEffect?) {
    renderEffect = effect
}

/** GraphicsLayer.setAlpha. */
fun b_2.g(alpha: Float) {
    this.alpha = alpha
}
