package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view

import ixvelio.app.remove.R

/** One tab of the insert/replace sheet's tab strip, under the name the tab callbacks use. */
typealias InsertLayerItem = InsertTab

/** The string resource a tab of the insert/replace sheet is titled with. */
val InsertTab.titleRes: Int
    get() = when (this) {
        InsertTab.COLLECTION -> R.string.insert_layer_tab_collection
        InsertTab.GALLERY -> R.string.insert_layer_tab_gallery
        InsertTab.GRAPHIC -> R.string.insert_layer_tab_graphic
        InsertTab.STOCK -> R.string.insert_layer_tab_stock
    }
