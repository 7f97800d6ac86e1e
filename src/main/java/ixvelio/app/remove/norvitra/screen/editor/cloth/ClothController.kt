/*
 * Lists LorvaRa cloth options behind a leading "none" entry for an Epoxy list, where a null
 * selectedItem means none. Clicks go through onItemSelected, which updates selectedItem and
 * forwards the clicked item to the inherited callback.
 */
package ixvelio.app.remove.norvitra.screen.editor.cloth

import android.view.View
import lorvara.ClothButtonViewModel_
import lorvara.ColorNoneViewModel_
import ixvelio.app.remove.norvitra.data.LorvaRa
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class ClothController : BaseListEpoxyController<LorvaRa>() {

    // Selecting the already selected item clears the selection
    private fun onItemSelected(item: LorvaRa, position: Int) {
        // The callback still gets the clicked item when the selection is cleared. With A selected,
        // clicking A sets null but reports (A, position), and the none entry reports (EMPTY, -1).
        selectedItem = if (item == selectedItem || item == LorvaRa.EMPTY) null else item
        callback?.invoke(item, position)
    }

    override fun buildModels() {

        add(
            ColorNoneViewModel_()
                .id("none_item")
                .selected(selectedItem == null)
                .onClick { _ ->
                    onItemSelected(LorvaRa.EMPTY, -1)
                }
        )

        // position is the index in items, not the adapter position, which is one higher because
        // the none entry comes first.
        items.forEachIndexed { position, item ->

            add(
                ClothButtonViewModel_()
                    .id(item.toString())
                    .item(item)
                    .selected(selectedItem == item)
                    .onClick { _ ->
                        onItemSelected(item, position)
                    }
            )
        }
    }

    companion object {
        /** The "none" entry's click (as a shared view click listener hands it on): clears the selection. */
        @JvmStatic
        fun onNoneClicked(controller: ClothController, @Suppress("UNUSED_PARAMETER") view: View) {
            controller.onItemSelected(LorvaRa.EMPTY, -1)
        }
    }
}
