package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.screen.expression.AiExpressionMask

/** View binding of layout view_ai_expression_canvas: original picture, face mask and style preview. */
class AiExpressionCanvasBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val originalImage: ImageView,
    @JvmField val mask: AiExpressionMask,
    @JvmField val presetPreview: BeforeAfterImageSlider,
    /** Shown until the picture is loaded into the canvas. */
    @JvmField val placeholderView: View,
) : ViewBinding {
    /** The [originalImage] under the name the canvas loader sets the picture on. */
    @JvmField val imageView: ImageView = originalImage

    override fun getRoot(): FrameLayout = rootView

    companion object {
        /** Inflates the layout and attaches it to [parent] (the canvas itself). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): AiExpressionCanvasBinding {
            val view = inflater.inflate(R.layout.view_ai_expression_canvas, parent, false)
            parent.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AiExpressionCanvasBinding {
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AiExpressionCanvasBinding(view as FrameLayout, find(R.id.originalImage), find(R.id.mask), find(R.id.presetPreview), find(R.id.placeholderView))
        }
    }
}
