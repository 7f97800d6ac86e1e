package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import app.layer.BaseLayerView
import app.layer.ClickableItemListener
import app.layer.TextLayerView
import kotlin.math.min

/**
 * The main editor's layers (texts and stickers) over the picture. Layers live in
 * [graphicContainer], which the canvas sizes to the picture's ratio; a tapped or long-pressed layer
 * becomes the selected one and shows its boundary, a tap elsewhere clears the selection.
 */
class EditorGraphicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ClickableItemListener {

    val graphicContainer: FrameLayout = FrameLayout(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private var graphicListener: ErrorKind? = null

    /** The editor's handler of layer events; null until the canvas sets it. */
    val listener: ErrorKind? get() = graphicListener

    /** The layer being edited, if any. */
    var selectedLayer: BaseLayerView? = null
        private set

    init {
        addView(graphicContainer)
        setOnClickListener { handleClick() }
    }

    fun setListener(listener: ErrorKind?) {
        graphicListener = listener
    }

    /** The layers, bottom to top. */
    val layers: List<BaseLayerView>
        get() = graphicContainer.children.filterIsInstance<BaseLayerView>().toList()

    /** The selected layer when it is a text. */
    val selectedText: TextLayerView? get() = selectedLayer as? TextLayerView

    /** Side of a new layer's square: the shorter side of the layers' area. */
    val size: Int get() = min(graphicContainer.width, graphicContainer.height)

    /** Adds [layer] on top and selects it. */
    fun addLayer(layer: BaseLayerView) {
        layer.listener = this
        graphicContainer.addView(layer)
        onLayerClicked(layer)
    }

    fun hideBoundaries() {
        for (layer in layers) layer.boundaryContainer.visibility = View.INVISIBLE
    }

    fun clearSelection() {
        hideBoundaries()
        selectedLayer = null
    }

    /** A tap outside every layer. */
    fun handleClick() = clearSelection()

    /** Selects [layer]: only its boundary shows. */
    fun onLayerClicked(layer: BaseLayerView) {
        hideBoundaries()
        layer.boundaryContainer.visibility = View.VISIBLE
        selectedLayer = layer
    }

    override fun onItemClickable(view: BaseLayerView) = onLayerClicked(view)

    override fun onItemDelete(view: BaseLayerView) {
        graphicContainer.removeView(view)
        if (selectedLayer === view) selectedLayer = null
    }

    /** A long press selects the layer and brings it above the others. */
    override fun onLayerLongPressed(view: BaseLayerView) {
        onLayerClicked(view)
        view.bringToFront()
    }
}
