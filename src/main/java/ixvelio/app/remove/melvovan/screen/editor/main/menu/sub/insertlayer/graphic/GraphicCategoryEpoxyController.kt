package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController

/** The insert-layer category strip (graphic categories) is the same list as the collection categories. */
typealias GraphicCategoryEpoxyController = CollectionCategoryEpoxyController
