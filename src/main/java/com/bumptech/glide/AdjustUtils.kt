package com.bumptech.glide

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentItem

/** Adjust helpers of the layer editor's menus. */
object AdjustUtils {
    /** The preset adjust items with the layer's stored values applied (see [e_2.F]). */
    @JvmStatic
    fun toAdjustItems(adjusts: List<LayerAdjust>): List<AdjustmentItem> = e_2.F(adjusts)
}
