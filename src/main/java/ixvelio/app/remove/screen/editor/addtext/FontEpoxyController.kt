/*
 * Builds one FontItemViewModel per font from the list given to setData and highlights the one
 * whose fontId matches the remembered selection. A click stores that id, reports the font to the
 * callbacks, then hands the current data back so the list rebuilds with the new highlight.
 */
package ixvelio.app.remove.screen.editor.addtext

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController

/** Lists the fonts of the add-text screen; the font tapped last is highlighted and reported. */
class FontEpoxyController : TypedEpoxyController<List<FontItem>>() {
    private var callbacks: Callbacks? = null
    private var selectedFontId: Int? = null

    fun setCallbacks(callbacks: Callbacks?) {
        this.callbacks = callbacks
    }

    override fun buildModels(data: List<FontItem>?) {
        data.orEmpty().forEachIndexed { index, font ->
            val model = FontItemViewModel()
            // Ids come from the position, so reordering the fonts changes which font an id shows
            // rather than moving items.
            model.id("font_$index")
            model.item = font
            model.assignedFlags.set(0)
            // Until the first tap selectedFontId is null and no font is highlighted; fonts sharing
            // an id are highlighted together.
            model.itemSelected = font.fontId == selectedFontId
            model.clickListener = View.OnClickListener {
                selectedFontId = font.fontId
                callbacks?.onFontSelected(font)
                // setData on the same list still requests a model build, which recomputes
                // itemSelected for every font.
                setData(currentData)
            }
            add(model)
        }
    }

    interface Callbacks {
        fun onFontSelected(font: FontItem)
    }
}
