package ixvelio.app.remove.screen.editor.customview

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.data.AiEffectStyle
import kotlin.properties.Delegates

/**
 * The effects of the AI effect menu, category by category; a tap selects the effect and hands
 * (effect, position) to [callback]. Setting any property rebuilds the list.
 */
class AiEffectEpoxyController : EpoxyController() {
    var items: List<AiEffectStyle> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var selectedItem: AiEffectStyle? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }

    /** Whether the user is Pro: premium effects then show no premium mark. */
    var proUser: Boolean by Delegates.observable(false) { _, _, _ -> requestModelBuild() }
    var callback: ((Any?, Any?) -> Any?)? = null

    @JvmName("selectItem")
    fun setSelectedItem(item: AiEffectStyle?) {
        selectedItem = item
    }

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            AiEffectItemViewModel().apply {
                id(item.id)
                title = item.name
                uri = item.thumbnailUrl
                itemSelected = item == selectedItem
                premium = item.isPremium
                proUser = this@AiEffectEpoxyController.proUser
                clickListener = View.OnClickListener {
                    selectedItem = item
                    callback?.invoke(item, index)
                }
            }.addTo(this)
        }
    }
}
