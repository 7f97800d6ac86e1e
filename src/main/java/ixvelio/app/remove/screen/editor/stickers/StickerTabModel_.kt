/*
 * Chainable setters of the tab model, each returning the same model.
 */
package ixvelio.app.remove.screen.editor.stickers

import android.view.View
import ixvelio.app.remove.customview.epoxy.SimpleViewModel

/** Epoxy model of [StickerTabView]. */
class StickerTabModel_ : SimpleViewModel<StickerTabView>(::StickerTabView) {
    /**
     * The strip passes "sticker_tab_" followed by the position.
     */
    fun id(id: CharSequence): StickerTabModel_ = apply { super.id(id) }

    fun tab(tab: StickerTabItem, selected: Boolean): StickerTabModel_ =
        apply { prop("tab", tab.iconUrl to selected) { it.bind(tab, selected) } }

    fun clickListener(listener: View.OnClickListener?): StickerTabModel_ = apply {
        callback("clickListener", listener) { view -> view.setOnClickListener(listener) }
    }
}
