package accessibility

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat

/** Builds collection item info for accessibility nodes. */
object ItemInfoFactory {
    /** Item info at ([rowIndex], [columnIndex]) with the given spans; not a heading. */
    @JvmStatic
    fun create(rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, selected: Boolean): CollectionItemInfoCompat =
        CollectionItemInfoCompat.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected)
}
