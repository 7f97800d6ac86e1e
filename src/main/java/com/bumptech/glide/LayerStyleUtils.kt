package com.bumptech.glide

import effects.isNone
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline

/** Style helpers of the layer editor's menus. */
object LayerStyleUtils {
    /** True when the layer carries no outline (the "None" outline). */
    @JvmStatic
    fun isDefaultOutline(outline: LayerOutline): Boolean = outline.isNone()
}
