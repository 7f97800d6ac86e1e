/*
 * A FrameLayout that inflates la_single_image_view into itself and keeps its binding. The
 * clickListener and itemSelected fields are left for callers, and this class never reads them.
 */
package app.ui.cloth

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.LaSingleImageViewBinding
import ixvelio.app.remove.melvovan.R

class SingleImageView(context: Context) : FrameLayout(context, null) {
    val binding: LaSingleImageViewBinding
    var clickListener: View.OnClickListener? = null
    var itemSelected: Boolean = false

    init {
        // The view is attached once, by addView, because inflate is told not to attach it.
        val view = LayoutInflater.from(context).inflate(R.layout.la_single_image_view, this, false)
        addView(view)
        binding = LaSingleImageViewBinding.bind(view)
    }
}
