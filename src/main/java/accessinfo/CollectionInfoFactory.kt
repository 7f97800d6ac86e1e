package accessinfo

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionInfoCompat

/** Builds collection info for accessibility nodes. */
object CollectionInfoFactory {
    /** Info of a [rowCount] x [columnCount] collection with [selectionMode] (0 = none). */
    @JvmStatic
    fun create(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): CollectionInfoCompat =
        CollectionInfoCompat.obtain(rowCount, columnCount, hierarchical, selectionMode)
}
