package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import ixvelio.app.remove.R

/**
 * The home grid's "generate a background" cell: a card with the picked image; the model binds
 * [uri] and [clickListener] and applies them to [binding] after each bind.
 */
class HomeTemplateGenerateBackgroundView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** The cell's card and its image. */
    class Binding(val container: View, val image: ImageView)

    val binding: Binding

    var uri: Uri? = null

    var clickListener: View.OnClickListener? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_home_template_generate_background, this, false)
        addView(root)
        binding = Binding(root, root.findViewById<ImageView>(R.id.image)!!)
    }
}
