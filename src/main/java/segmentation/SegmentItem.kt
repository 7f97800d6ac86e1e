package segmentation

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * One segment found in the image: its kind, its [index] among segments of that kind, its bounds in
 * [bitmap] and its mask.
 */
data class SegmentItem(
    val entityType: SegmentEntityType,
    val index: Int,
    val rect: Rect,
    val bitmap: Bitmap,
    val maskBitmap: Bitmap,
) {
    /** The segment's kind (the name the item views use). */
    val type: SegmentEntityType get() = entityType

    /** The segment's kind, which the segment list selects by. */
    val id: SegmentEntityType get() = entityType
}

/** A segment under the name the adjust menu uses. */
typealias SegmentEntity = SegmentItem
