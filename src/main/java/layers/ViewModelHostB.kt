package layers

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

/** A screen whose list is drawn by [controller]; its list observer hands the controller each new list. */
interface ViewModelHostB {
    val controller: BaseListEpoxyController<*>
}
