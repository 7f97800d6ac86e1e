/*
 * A FrameLayout that inflates la_cloth_item_view into itself and keeps its binding. The item,
 * clickListener and itemSelected fields are set from outside, and nothing in this class reads
 * them.
 */
package app.ui.cloth

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.LaClothItemViewBinding
import ixvelio.app.remove.norvitra.data.LorvaRa
import ixvelio.app.remove.melvovan.R

class LorvaRaView(context: Context) : FrameLayout(context, null) {
    val binding: LaClothItemViewBinding
    var item: LorvaRa? = null
    var clickListener: View.OnClickListener? = null
    var itemSelected: Boolean = false

    init {
        // attachToRoot is false, so addView is the single attach, and the binding wraps that same
        // child.
        val view = LayoutInflater.from(context).inflate(R.layout.la_cloth_item_view, this, false)
        addView(view)
        binding = LaClothItemViewBinding.bind(view)
    }
}
