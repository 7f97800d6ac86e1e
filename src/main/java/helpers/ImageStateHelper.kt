package helpers

import effects.isNone
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** Shadow helpers of the layer editor's menus. */
object ImageStateHelper {
    /** True when the layer carries no shadow (the "None" shadow). */
    @JvmStatic
    fun isDefaultShadow(shadow: LayerShadow): Boolean = shadow.isNone()
}
