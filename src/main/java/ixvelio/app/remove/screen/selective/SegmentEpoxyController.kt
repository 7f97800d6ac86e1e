/*
 * Builds one Epoxy model per segment item for the segment list. Each of its three properties is
 * delegated to `SegmentRebuildProperty` with its own index.
 */
package ixvelio.app.remove.screen.selective

import android.view.View
import com.airbnb.epoxy.EpoxyController
import segmentation.SegmentEntityType
import segmentation.SegmentItem

class SegmentEpoxyController : EpoxyController() {

    var items: List<SegmentItem> by SegmentRebuildProperty(this)

    var selectedItemId: SegmentEntityType? by SegmentRebuildProperty(this, 1)

    var callbacks: ((SegmentItem) -> Unit)? by SegmentRebuildProperty(this, 2)

    override fun buildModels() {
        for (item in items) {
            val isSelected = selectedItemId == item.entityType
            // The model id joins the entity type name and the item index with an underscore. An
            // item is marked selected when its type equals `selectedItemId`, so every item sharing
            // that type shows as selected.
            SegmentEntityItemModel_()
                .id("${item.entityType.name}_${item.index}")
                .itemSelected(isSelected)
                .segmentEntity(item)
                .onClick(View.OnClickListener { callbacks?.invoke(item) })
                .addTo(this)
        }
    }
}
