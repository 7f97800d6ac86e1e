/*
 * Row view for one font choice. It inflates view_font_item into itself and holds the item,
 * selection and listener that FontItemViewModel assigns and then renders.
 */
package ixvelio.app.remove.screen.editor.addtext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.ViewFontItemBinding

class FontItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Inflates with this view as parent, so the layout's children attach directly under this
     * ConstraintLayout.
     */
    val binding: ViewFontItemBinding = ViewFontItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_font_item, this)
    )

    var itemSelected: Boolean = false

    var clickListener: View.OnClickListener? = null

    /**
     * Reading item before a model has bound it throws UninitializedPropertyAccessException.
     */
    lateinit var item: FontItem
}
