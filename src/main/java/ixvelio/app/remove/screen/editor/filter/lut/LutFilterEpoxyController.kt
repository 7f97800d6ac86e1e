package ixvelio.app.remove.screen.editor.filter.lut

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.network.model.LUTItem
import kotlin.properties.Delegates

/**
 * The filters of the LUT menu, category by category with a divider after each; a tap selects the
 * filter and hands it (filter, position) to [callback]. Setting any property rebuilds the list.
 */
class LutFilterEpoxyController : EpoxyController() {
    var items: List<LUTItem> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var selectedItem: LUTItem? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }
    var callback: ((Any?, Any?) -> Any?)? = null

    @JvmName("selectItem")
    fun setSelectedItem(item: LUTItem?) {
        selectedItem = item
    }

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            add(
                LutItemModel_()
                    .id(if (item.isDivider) "divider_${item.category}" else item.id)
                    .item(item, item == selectedItem)
                    .clickListener(if (item.isDivider) null else View.OnClickListener {
                        selectedItem = item
                        callback?.invoke(item, index)
                    })
            )
        }
    }
}
