package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import coil.request.Disposable

/**
 * A preview of one image filling the view. [loadRequest] is the image load running for it, kept so
 * it can be followed or cancelled; a new load cancels the one before.
 */
class ImagePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The preview's picture. */
    class Binding(val root: View, val imageView: ImageView)

    val binding: Binding

    var loadRequest: Disposable? = null
        set(value) {
            field?.takeIf { it !== value }?.dispose()
            field = value
        }

    init {
        val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        binding = Binding(this, imageView)
    }
}
