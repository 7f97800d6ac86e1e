package ixvelio.app.remove.screen.minebex.bottommenu.layout

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import viewbinding.ColorItemBinding

class TemplateItemView(context: Context) : FrameLayout(context, null) {
    init {
        // Layout is inflated directly into this view before binding, which requires the inflated
        // root to match what the binding expects.
        LayoutInflater.from(context).inflate(R.layout.color_item, this)
    }

    private val binding: ColorItemBinding = ColorItemBinding.bind(this)

    /**
     * Must be assigned before the view is used; reading it earlier throws.
     */
    lateinit var template: Template
    var itemSelected: Boolean = false
    var clickListener: OnClickListener? = null
    var direction: ShapeDirection = ShapeDirection.SQUARE
}
