/*
 * Callback GraphicFragment uses twice. With i 0 it sets each incoming value as the graphic
 * controller's item list. With any other i it launches FetchGraphicsCoroutine when the value is
 * InsertLayerType.GRAPHIC and selectionEnabled is false.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerType

internal class GraphicListObserver(private val fragment: GraphicFragment, private val i: Int) : ((Any?) -> Unit) {

    override fun invoke(input: Any?) {
        when (i) {
            0 -> fragment.graphicController.items = input as List<ImageGraphicShape>
            else -> {
                if (input == InsertLayerType.GRAPHIC && !fragment.graphicViewModel.selectionEnabled) {
                    with(fragment.graphicViewModel) {
                        // Because it runs in viewModelScope, the fetch outlives view recreation
                        // and is cancelled when the view model is cleared.
                        viewModelScope.launch(block = FetchGraphicsCoroutine(this))
                    }
                }
            }
        }
    }
}
