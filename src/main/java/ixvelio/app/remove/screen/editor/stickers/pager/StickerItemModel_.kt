/*
 * Chainable setters of the sticker cell model, so the grid controller builds each cell in one
 * expression.
 */
package ixvelio.app.remove.screen.editor.stickers.pager

import android.view.View
import ixvelio.app.remove.customview.epoxy.SimpleViewModel

/** Epoxy model of [StickerItemView]. */
class StickerItemModel_ : SimpleViewModel<StickerItemView>(::StickerItemView) {
    fun id(id: CharSequence): StickerItemModel_ = apply { super.id(id) }

    /**
     * The URL is both the recorded value and the image the view loads when bound.
     */
    fun url(url: String): StickerItemModel_ = apply { prop("url", url) { it.bind(url) } }

    fun clickListener(listener: View.OnClickListener?): StickerItemModel_ = apply {
        // The listener goes on the whole cell view.
        callback("clickListener", listener) { view -> view.setOnClickListener(listener) }
    }
}
