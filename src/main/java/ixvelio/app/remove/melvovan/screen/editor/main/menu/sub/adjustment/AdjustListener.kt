package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import app.editor.listeners2.LayerMenuItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust

/** What the adjust sub-menu reports about the layer it edits. */
interface AdjustListener {
    /** The values changed while a slider is dragged (a live preview). */
    fun onAdjustsChanged(item: LayerMenuItem, adjusts: List<LayerAdjust>)

    /** The values to keep: a slider was let go, or reset or the switch was used. */
    fun onAdjustsCommitted(item: LayerMenuItem, adjusts: List<LayerAdjust>)
}
