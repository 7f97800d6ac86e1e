package ixvelio.app.remove.screen.editor.stickers

import android.view.View
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

/**
 * The tab strip of the sticker menu: one icon per sticker pack, the selected one marked. A tap
 * selects the tab and hands (tab, position) to the callbacks. Setting a property rebuilds the strip.
 */
class StickerTabEpoxyController : EpoxyController() {
    var tabs: List<StickerTabItem> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var selectedPosition: Int by Delegates.observable(0) { _, _, _ -> requestModelBuild() }
    private var callbacks: ((Any?, Any?) -> Any?)? = null

    fun setCallbacks(callbacks: (Any?, Any?) -> Any?) {
        this.callbacks = callbacks
    }

    override fun buildModels() {
        tabs.forEachIndexed { index, tab ->
            add(
                StickerTabModel_()
                    .id("sticker_tab_$index")
                    .tab(tab, index == selectedPosition)
                    .clickListener(View.OnClickListener {
                        selectedPosition = index
                        callbacks?.invoke(tab, index)
                    })
            )
        }
    }
}
