package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view

/** The pages of the layer editor's insert/replace sheet: template collections, the gallery, graphics and stock photos. */
enum class InsertTab {
    COLLECTION,
    GALLERY,
    GRAPHIC,
    STOCK,
}

/** The sheet's pages under the name the editor uses. */
typealias InsertLayerTab = InsertTab

/** The sheet's pages under the name the editor's callbacks use. */
typealias InsertLayerSource = InsertTab

/** The sheet's pages under the name the pages' observers use. */
typealias InsertLayerType = InsertTab
