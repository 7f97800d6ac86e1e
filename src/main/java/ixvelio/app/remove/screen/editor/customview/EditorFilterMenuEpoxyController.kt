/*
 * Builds the filter menu's Epoxy models: one item model for each filter, in list order, with a
 * spacer between neighbouring items. Each property is delegated to ModelRebuildObservable bound to
 * this controller. A filter's preview uri is the entry in uris whose last path segment equals its
 * property, and taps on an item go to callbacks.
 */
package ixvelio.app.remove.screen.editor.customview

import android.net.Uri
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.screen.editor.filter.FilterItem
import space.SpaceModel_

class EditorFilterMenuEpoxyController : EpoxyController() {
    var items: List<FilterItem> by ModelRebuildObservable(this, emptyList())
    var selectedItem: FilterItem? by ModelRebuildObservable(this, null)
    var uris: List<Uri>? by ModelRebuildObservable(this, null)
    var callbacks : ((FilterItem) -> Unit)? by ModelRebuildObservable(this, null)
    var showSetting: Boolean by ModelRebuildObservable(this, false)

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            filterView(item, index)
            // n items give n − 1 spacers, with none after the last. Ids come from property, so
            // duplicate property values give duplicate model ids.
            if (index < items.size - 1) {
                SpaceModel_().apply {
                    id("space_${item.property}")
                }.also {
                    add(it)
                }
            }
        }
    }

    private fun onItemClick(item: FilterItem) {
        callbacks?.invoke(item)
    }

    /**
     * Linear scan that returns the first matching uri, or null when uris is null or nothing
     * matches.
     */
    private fun getUri(s: String) : Uri? {
        uris?.let {
            for (uri in it) {
                if (uri.lastPathSegment == s) {
                    return uri
                }
            }
        }
        return null
    }

    private fun filterView(j: FilterItem, i : Int) {
        // Selection is decided by equality with selectedItem, so at most the items equal to it are
        // marked selected.
        val isSelected = j == selectedItem
        EditorFilterItemViewModel().apply {
            id(j.property)
            item(j)
            uri(getUri(j.property))
            isSelected(isSelected)
            isShowSetting(showSetting)
            onClickIcon { _, _, _, _ -> onItemClick(j) }
        }.also {
            add(it)
        }
    }
}
