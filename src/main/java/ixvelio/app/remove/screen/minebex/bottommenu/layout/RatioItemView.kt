/*
 * Draws one ratio choice: an outline at the item's proportions, its label, and the selected state.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.layout

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import databinding.RatioItemBinding
import ixvelio.app.remove.R
import util.dpToPx

class RatioItemView(context: Context) : FrameLayout(context, null) {
    private val binding: RatioItemBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.ratio_item, this, false)
        addView(view)
        binding = RatioItemBinding.bind(view)
    }

    /**
     * Must be set before useProps runs, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var ratioItem: MineBexRatioItem
    var itemSelected: Boolean = false
    var clickListener: OnClickListener? = null

    /** Shows [ratioItem]: its shape at its proportions (the longer side 28dp) and its name; chosen, it is selected. */
    fun useProps() {
        val side = 28.dpToPx(context)
        val params = binding.ratioShape.layoutParams as LinearLayout.LayoutParams
        // The longer side gets the full 28dp and the other side is scaled in integer math; at
        // 84px, 4:5 gives 67 by 84 and 16:9 gives 84 by 47.
        params.width = side * ratioItem.width / maxOf(ratioItem.width, ratioItem.height)
        params.height = side * ratioItem.height / maxOf(ratioItem.width, ratioItem.height)
        // Pushing shorter shapes down by the missing height puts every shape on a shared bottom
        // edge; 16:9 at 84px gets a 37px margin.
        params.topMargin = side - params.height
        binding.ratioShape.layoutParams = params
        binding.ratioShape.setImageResource(R.drawable.collage_ratio_shape)
        binding.ratioLabel.setText(ratioItem.labelRes)
        isSelected = itemSelected
    }
}
