package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.editor.navigation.LambdaDispatcher

/**
 * An image item of the home template list: setting [uri] loads that picture into the item (a grey
 * rounded placeholder shows while it loads, or for no picture).
 */
class TemplateAdapterItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The item's picture. */
    class Binding(val root: View, val imageView: ImageView)

    val binding: Binding

    var uri: Uri? = null
        set(value) {
            field = value
            LambdaDispatcher(this, 21).invoke(value)
        }

    init {
        val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        binding = Binding(this, imageView)
    }
}
