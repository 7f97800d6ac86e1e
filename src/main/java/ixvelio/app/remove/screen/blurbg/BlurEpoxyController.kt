package ixvelio.app.remove.screen.blurbg

import android.graphics.Bitmap
import com.airbnb.epoxy.EpoxyController
import filters.AdjustmentItem

/**
 * The blur-background screen's filter strip: one cell per blur filter, showing the picture blurred
 * with it; the selected filter (matched by id) is framed. A tap picks the filter on [activity].
 * Each change of the items, the selection or the thumbnails rebuilds the models.
 */
class BlurEpoxyController(activity: BlurBgActivity) : EpoxyController() {

    /** The screen, as the strip's callbacks hold it. */
    private val callbacks: BlurBgCallbacks = BlurBgActivityHolder(activity)

    private var itemsValue by ModelRebuildObserver(this, 0, true)
    private var selectedItemValue by ModelRebuildObserver(this, 1, true)
    private var thumbnailsValue by ModelRebuildObserver(this, 2, true)

    fun setItems(items: List<AdjustmentItem>) {
        itemsValue = items
    }

    fun setSelectedItem(item: AdjustmentItem?) {
        selectedItemValue = item
    }

    fun setThumbnails(thumbnails: Map<AdjustmentItem, Bitmap>) {
        thumbnailsValue = thumbnails
    }

    @Suppress("UNCHECKED_CAST")
    override fun buildModels() {
        val items = itemsValue as List<AdjustmentItem>? ?: return
        val selectedId = (selectedItemValue as AdjustmentItem?)?.id
        val thumbnails = thumbnailsValue as Map<AdjustmentItem, Bitmap>? ?: emptyMap()
        for (item in items) {
            // Thumbnails are keyed by the filter as first offered; look them up by id so an item
            // whose intensity changed still finds its picture.
            val thumbnail = thumbnails[item] ?: thumbnails.entries.firstOrNull { it.key.id == item.id }?.value
            BlurFilterItemModel(item, thumbnail, item.id == selectedId) { (callbacks as BlurBgActivityHolder).activity.onFilterClick(it) }
                .addTo(this)
        }
    }
}
