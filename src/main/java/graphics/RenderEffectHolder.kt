package graphics

import android.graphics.RenderEffect

/** A render effect built once on first use and then kept in [cached] (Compose's RenderEffect). */
abstract class RenderEffectHolder {
    /** The platform effect, once built. */
    var cached: RenderEffect? = null

    /** Builds the platform effect. */
    abstract fun create(): RenderEffect
}
