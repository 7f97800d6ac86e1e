/*
 * A CardView holding the inflated ColorItemBinding for one swatch, plus the colour, selection flag
 * and listener that TextColorItemModel's bind writes and its handlePostBind reads afterwards.
 */
package ixvelio.app.remove.screen.editor.addtext.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import databinding.ColorItemBinding
import ixvelio.app.remove.R
import app.common.ViewUtils

class ColorItemView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
   /**
    * Reading this before a bind has set it throws UninitializedPropertyAccessException.
    */
   lateinit var color: String
   var itemSelected: Boolean = false
   var clickListener: View.OnClickListener? = null

    val binding: ColorItemBinding

    init {
        binding = ColorItemBinding.inflate(LayoutInflater.from(context), this)

        val elevation = ViewUtils.dpToPx(2f)
        cardElevation = elevation.toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.card_corner_radius_medium).toFloat()
    }

}
