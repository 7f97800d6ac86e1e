/*
 * Template cell whose preview is always 1080:1440, replacing the ratio that TemplateItemView would
 * read from the template.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class TemplateItemRatio1080x1440View(
    context: Context,
    attrs: AttributeSet?
) : TemplateItemView(context, attrs) {

    override fun applyAspectRatio() {
        val layoutParams = binding.previewWithThumbnail.layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1080:1440"
        // Reassigning the params makes the preview apply the new ratio.
        binding.previewWithThumbnail.layoutParams = layoutParams
    }
}
