package ixvelio.app.remove.screen.selective

import ixvelio.app.remove.screen.editor.adjustment.AdjustItem
import segmentation.SegmentItem

/** What the selective editor's adjust menu reports to its screen. */
interface SelectiveEditorCallback {
    /** [item] became the adjustment being edited. */
    fun onAdjustSelected(item: AdjustItem)

    /** [item] was picked in the adjust list (the adjust menu's item callback). */
    fun onAdjustChanged(item: AdjustItem) = onAdjustSelected(item)

    /** A detected segment was tapped. */
    fun onSegmentSelected(segment: SegmentItem)

    /** Adjustment values changed (all [items], in menu order). */
    fun onAdjustsChanged(items: List<AdjustItem>)

    /** The same, under the name the slider listeners use. */
    fun onAdjustmentsChanged(items: List<AdjustItem>) = onAdjustsChanged(items)

    /** The slider was released on [item]'s value: the edit is finished. */
    fun applyAdjustment(item: AdjustItem)

    /** The compare button was pressed ([pressed] true) or released. */
    fun onCompareChanged(pressed: Boolean)
}
