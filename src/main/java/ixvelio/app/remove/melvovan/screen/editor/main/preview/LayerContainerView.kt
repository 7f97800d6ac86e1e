package ixvelio.app.remove.melvovan.screen.editor.main.preview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBackgroundView

/** The stack of layer views in the layer editor preview, with the background layer at the bottom. */
class LayerContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val backgroundView: LayerBackgroundView = LayerBackgroundView(context).apply { id = View.generateViewId() }

    init {
        clipChildren = false
        addView(backgroundView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
