package ixvelio.app.remove.screen.editor.filter.lut

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.network.model.LUTItem
import kotlin.properties.Delegates
import menu.LutFilterDividerModel
import menu.LutFilterItemModel

/**
 * The filters of the LUT menu (the first commit's [LutFilterItemModel] items), category by category
 * with a [LutFilterDividerModel] after each; a tap selects the filter and hands it (filter,
 * position) to [callback]. Setting any property rebuilds the list.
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
            if (item.isDivider) {
                add(LutFilterDividerModel().id("divider_${item.category}"))
            } else {
                add(
                    LutFilterItemModel().apply {
                        id(item.id)
                        title = item.name
                        uri = item.thumbnailUrl
                        itemSelected = item == selectedItem
                        premium = item.premium
                        canAdjust = item.canAdjust()
                        clickListener = View.OnClickListener {
                            selectedItem = item
                            callback?.invoke(item, index)
                        }
                    }
                )
            }
        }
    }
}
