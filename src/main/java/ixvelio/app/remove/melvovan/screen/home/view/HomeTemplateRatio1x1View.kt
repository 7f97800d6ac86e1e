/*
 * Template item view that gives its preview-with-thumbnail child a square 1:1 ConstraintLayout
 * dimension ratio, assigning the params back so the change takes effect.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class HomeTemplateRatio1x1View(context: Context, attrs: AttributeSet?) :
    TemplateItemView(context, attrs) {

    override fun applyAspectRatio() {
        val params = binding.previewWithThumbnail.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "1:1"
        binding.previewWithThumbnail.layoutParams = params
    }
}
