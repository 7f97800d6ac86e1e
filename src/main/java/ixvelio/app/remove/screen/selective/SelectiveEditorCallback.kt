package ixvelio.app.remove.screen.selective

import ixvelio.app.remove.screen.editor.adjustment.AdjustItem
import segmentation.SegmentItem

/** What the selective editor's adjust menu reports to its screen. */
interface SelectiveEditorCallback {
    /** [item] became the adjustment being edited. */
    fun onAdjustSelected(item: AdjustItem)

    /** A detected segment was tapped. */
    fun onSegmentSelected(segment: SegmentItem)

    /** Adjustment values changed (all [items], in menu order). */
    fun onAdjustsChanged(items: List<AdjustItem>)
}
