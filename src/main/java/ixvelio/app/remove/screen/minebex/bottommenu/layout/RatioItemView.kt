package ixvelio.app.remove.screen.minebex.bottommenu.layout

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.RatioItemBinding
import ixvelio.app.remove.R

class RatioItemView(context: Context) : FrameLayout(context, null) {
    private val binding: RatioItemBinding

    init {
        // Inflated with attachToRoot false and added manually, so the binding is bound to the
        // inflated child rather than to this frame.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.ratio_item, this, false)
        addView(view)
        binding = RatioItemBinding.bind(view)
    }

    /**
     * Must be set before any read, or access throws.
     */
    lateinit var ratioItem: MineBexRatioItem
    var itemSelected: Boolean = false
    var clickListener: OnClickListener? = null
}
