/*
 * Sets the ConstraintLayout dimension ratio of the preview-with-thumbnail child to a constant from
 * an external class, then assigns the params back.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.sdk.component.adexpress.dynamic.LyTA.GjNgHrmAwdO

class HomeTemplateAltRatioView(context: Context, attrs: AttributeSet?) :
    TemplateItemView(context, attrs) {

    override fun applyAspectRatio() {
        val params = binding.previewWithThumbnail.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = GjNgHrmAwdO.DHQggnDGhzFP
        // Assigning the params back is what requests a new layout.
        binding.previewWithThumbnail.layoutParams = params
    }
}
