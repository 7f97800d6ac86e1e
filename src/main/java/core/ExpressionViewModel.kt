package core

import android.view.View
import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicItemView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicItemViewModel

/**
 * The click on one shape cell of the insert-layer pickers: hands the shape and its [index] to the
 * controller's callback. [kind] 3 is the collection grid, 7 the graphic grid.
 */
class ExpressionViewModel(
    private val controller: Any,
    private val shape: ImageGraphicShape,
    private val index: Int,
    private val kind: Int,
) : OnModelClickListener<GraphicItemViewModel, GraphicItemView> {
    override fun onClick(model: GraphicItemViewModel, parentView: GraphicItemView, clickedView: View, position: Int) {
        if (kind == 3) {
            CollectionEpoxyController.onShapeClick(controller as CollectionEpoxyController, shape, index, model, parentView, clickedView, position)
        } else {
            GraphicEpoxyController.onShapeClick(controller as GraphicEpoxyController, shape, index, model, parentView, clickedView, position)
        }
    }
}
